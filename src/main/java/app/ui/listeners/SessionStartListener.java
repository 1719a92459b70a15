/*
 * Handles the outcome of the session start that SessionStartCallback requested. Failure hides the
 * progress, refreshes the screen and reports the error. Completion calls i() on both state
 * animations, hides the progress, marks the screen connected and then refreshes its status.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;
import c.b.n.d.r;

public class SessionStartListener implements e_2 {

    public final SessionStartCallback owner;

    public SessionStartListener(SessionStartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull r error) {
        this.owner.activity.hideConnectProgress();
        this.owner.activity.updateUI();
        this.owner.activity.handleError(error);
    }

    @Override
    public void complete() {
        this.owner.activity.uploading_state_animation.i();
        this.owner.activity.downloading_state_animation.i();
        this.owner.activity.hideConnectProgress();
        this.owner.activity.onVpnConnected();
        this.owner.activity.updateStatus();
    }
}
