/*
 * Exits the app when a dialog button is pressed, whatever button index is passed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.redvpn.activities.MainActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.moveTaskToBack(true);
        // killProcess is given this app's own pid, so it ends the whole process the activity runs
        // in, after the task has been sent to the background.
        android.os.Process.killProcess(android.os.Process.myPid());
        activity.finish();}
}
