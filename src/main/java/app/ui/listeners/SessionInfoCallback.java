/*
 * Passes session info of type h_2 to the main screen; on failure it refreshes the screen and then
 * hands the error to handleError.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.h_2;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.MainActivity;

public class SessionInfoCallback implements c_2<h_2> {

    public final MainActivity activity;

    public SessionInfoCallback(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(@NonNull h_2 result) {
        this.activity.updateSessionInfo(result);
    }

    @Override
    public void a(@NonNull r error) {
        this.activity.updateUI();
        this.activity.handleError(error);
    }
}
