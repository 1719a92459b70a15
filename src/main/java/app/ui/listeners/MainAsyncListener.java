/*
 * Reacts to the end of an asynchronous operation on the main screen. On failure it hides the
 * connect progress, refreshes the screen and passes the error to handleError. On completion it
 * calls h() on both state animations, hides the progress and switches the screen to its
 * disconnected state.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;
import c.b.n.d.r;

import com.redvpn.activities.MainActivity;

public class MainAsyncListener implements e_2 {
    public final MainActivity activity;

    public MainAsyncListener(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(@NonNull r error) {
        this.activity.hideConnectProgress();
        this.activity.updateUI();
        this.activity.handleError(error);
    }

    @Override
    public void complete() {
        this.activity.uploading_state_animation.h();
        this.activity.downloading_state_animation.h();
        this.activity.hideConnectProgress();
        this.activity.onVpnDisconnected();
    }
}
