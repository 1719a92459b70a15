/*
 * Periodic refresh: each run refreshes the stats, updates the UI, then posts activity.refreshTask
 * on the activity's handler again 1000 × 10 = 10,000 ms later.
 */
package app.ui.listeners;

import com.redvpn.activities.UIActivity;

public class UiRefreshTask implements Runnable{

    public final UIActivity activity;
    public UiRefreshTask(UIActivity activity){this.activity=activity;}

    @Override
    public void run() {
        activity.refreshStats();
        activity.updateUI();
        UIActivity.getHandler(activity).postDelayed(activity.refreshTask, 1000 * 10);
    }

}
