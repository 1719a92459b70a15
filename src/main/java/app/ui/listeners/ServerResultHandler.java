/*
 * Fills the server screen's country list from a query result. Success hides the progress indicator
 * and gives the adapter the list from serverResult.a(). Failure only hides the indicator, so the
 * list keeps its previous content.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.ServerActivity;

public class ServerResultHandler implements c_2<c.b.f.a.f.a_2> {

    public final ServerActivity activity;

    public ServerResultHandler(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull c.b.f.a.f.a_2 serverResult) {
        ServerActivity.hideProgress(activity);
        ServerActivity.getAdapter(activity).setCountries(serverResult.a());
    }

    @Override
    public void a(@NonNull r exception) {
        ServerActivity.hideProgress(activity);
    }
}
