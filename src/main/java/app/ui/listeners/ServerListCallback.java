package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.j.Gd;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.MainActivity;

/**
 * After a server list arrives, picks its first entry, if any, as the fastest location and passes
 * the result on.
 */
public class ServerListCallback implements c_2<Gd> {
    public final VpnStateCallback owner;

    public ServerListCallback(VpnStateCallback owner){
        this.owner=owner;
    }

    @Override
    public void a(@NonNull Gd result) {
        // An empty list keeps the last fastest location.
        if (!result.e().n().isEmpty()) {
            MainActivity.chooseFastestLocation(this.owner.activity, result.e().n().get(0).a());
        }

        this.owner.activity.showSelectedCountry(MainActivity.selected_country(this.owner.activity));
        this.owner.callback.a(c.b.n.b.a_2.b(result.e()));

    }

    @Override
    public void a(@NonNull r error) {
        // If loading fails, the current selection is passed on unchanged.
        this.owner.callback.a(MainActivity.get_selected(this.owner.activity));
    }
}
