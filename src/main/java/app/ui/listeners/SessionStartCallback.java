/*
 * Builds and starts a session when a Boolean check returns true, and shows connect progress until
 * SessionStartListener reports the outcome. A false result or an error starts nothing.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.anchorfree.sdk.SessionConfig;
import com.redvpn.activities.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SessionStartCallback implements c_2<Boolean> {

    public final MainActivity activity;

    public SessionStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Boolean result) {

        if (result) {

            // Three transport names are offered, and the one passed to d() below is the first of
            // them.
            List<String> transportList = new ArrayList<>();
            transportList.add("hydra");
            transportList.add("openvpn_tcp");
            transportList.add("openvpn_udp");

            // Progress is shown before the start request; SessionStartListener hides it on both
            // success and failure.
            this.activity.showConnectProgress();
            // Create new VPN session
            SessionConfig config = new SessionConfig.a_2()
                    .b("m_ui")
                    .c(transportList)
                    .e(MainActivity.get_selected(activity))
                    .d("hydra")
                    .a(c.b.j.j.b_2.b_3.b().a(getExcludedDomains()))
                    .a();

            // SessionStartListener keeps this callback as its owner to reach the activity.
            Nd.b().d().a(config, new SessionStartListener(this));
        }
    }

    @Override
    public void a(@NonNull r error) {

    }

    /**
     * A new list is built on each call; the method is protected, so a subclass can supply a
     * different set of patterns, each of which here begins with an asterisk.
     */
    protected List<String> getExcludedDomains() {
        List<String> excludedDomains = new LinkedList<>();
        excludedDomains.add("*facebook.com");
        excludedDomains.add("*wtfismyip.com");

        return excludedDomains;
    }
}
