/*
 * Starts a reconnect only when the reported state is CONNECTED, and ReconnectListener then
 * reconnects through this object's activity; any other state and any error are ignored.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.redvpn.activities.MainActivity;

public class ReconnectOnConnectCallback implements c_2<db> {

    public final MainActivity activity;

    public ReconnectOnConnectCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(@NonNull db result) {
        if (result == db.CONNECTED) {
            this.activity.showMessage("Reconnecting to VPN with " + MainActivity.get_selected(activity));
            // "m_ui" is the same literal that SessionStartCallback passes to the session builder.
            Nd.b().d().a("m_ui", new ReconnectListener(this));
        }
    }

    @Override
    public void a(@NonNull r error) {

    }
}
