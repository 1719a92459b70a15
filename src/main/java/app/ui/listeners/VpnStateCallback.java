/*
 * Works out which location to report. When the state is CONNECTED it requests a server list, and
 * ServerListCallback then answers the stored callback; otherwise the current selection is passed
 * on directly. Errors go to the callback's error overload.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.j.Nd;
import c.b.n.a.c_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.redvpn.activities.MainActivity;

public class VpnStateCallback implements c_2<db> {

    public final MainActivity activity;
    public final c_2<String> callback;

    public VpnStateCallback(MainActivity activity, c_2<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull db result) {
        if (result == db.CONNECTED) {
            // ServerListCallback reads activity and callback from this object, so both fields must
            // be set.
            Nd.b(new ServerListCallback(this));

        } else {
            this.callback.a(MainActivity.get_selected(this.activity));
        }
    }

    @Override
    public void a(@NonNull r error) {
        this.callback.a(error);
    }
}
