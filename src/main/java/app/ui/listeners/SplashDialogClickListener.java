/*
 * Dialog button handler for the splash screen: it cancels the dialog first, then runs the
 * activity's back-press handling.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.redvpn.activities.SplashActivity;

public class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public SplashDialogClickListener(SplashActivity activity){this.activity=activity;}
    public void onClick(final DialogInterface dialog, int id) {
        dialog.cancel();
        activity.onBackPressed();
    }
}
