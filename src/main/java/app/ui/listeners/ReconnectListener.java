/*
 * Finishes a reconnect that ReconnectOnConnectCallback started: connectVpn runs again whether the
 * step before it fails or completes.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;
import c.b.n.d.r;

import com.redvpn.activities.MainActivity;

public class ReconnectListener implements e_2 {

    public final ReconnectOnConnectCallback owner;

    public ReconnectListener(ReconnectOnConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull r error) {
        // On failure the selection is overwritten first, and the value get_selected then returns
        // is saved under "selected_country", so the retry and later launches use the same choice.
        MainActivity.set_selected(this.owner.activity, "");
        this.owner.activity.preferences.putString("selected_country", MainActivity.get_selected(this.owner.activity));
        this.owner.activity.connectVpn();
    }

    @Override
    public void complete() {
        this.owner.activity.connectVpn();
    }
}
