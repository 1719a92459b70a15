/*
 * Refreshes the main screen after a start request of type j, whether it succeeds or fails; the
 * result value is not read, and on failure the error goes to handleError after the refresh.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.f.a.f.j;
import c.b.n.a.c_2;
import c.b.n.d.r;

import com.redvpn.activities.MainActivity;

public class MainStartCallback implements c_2<j> {
    public final MainActivity activity;

    public MainStartCallback(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(@NonNull j result) {
        this.activity.updateUI();
    }

    @Override
    public void a(@NonNull r error) {
        this.activity.updateUI();
        activity.handleError(error);
    }
}
