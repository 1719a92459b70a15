package app.ui.listeners;

import android.content.IntentFilter;

import app.ui.billing.IabBroadcastReceiver;
import app.ui.billing.IabHelper;
import app.ui.billing.IabResult;

import com.redvpn.activities.UIActivity;

/**
 * After billing setup, listens for purchase updates and starts the first inventory query.
 */
public class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {


    public final UIActivity activity;
    public BillingSetupListener(UIActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // On failure no receiver is registered and no query is made.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            activity.complain("Problem setting up in-app billing: " + result);
            return;
        }
        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Register for broadcast messages about updated purchases.
        activity.broadcastReceiver = new IabBroadcastReceiver(activity);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The receiver is stored on the activity so it can be unregistered there later.
        activity.registerReceiver(activity.broadcastReceiver, broadcastFilter);

        // IAB is fully set up. Now, let's get an inventory of stuff we own.

        try {
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            // Only one async billing operation may run at a time, so this query is skipped while
            // another one is busy.
            activity.complain("Error querying inventory. Another async operation in progress.");
        }
    }
}
