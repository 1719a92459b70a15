package app.ui.listeners;

import android.content.IntentFilter;

import app.ui.billing.IabBroadcastReceiver;
import app.ui.billing.IabHelper;
import app.ui.billing.IabResult;

import com.redvpn.activities.GetPremiumActivity;

/**
 * Runs once billing setup ends; only on success does it register the purchase receiver and start
 * the inventory query.
 */
public class PremiumSetupListener implements IabHelper.OnIabSetupFinishedListener {
    public final GetPremiumActivity activity;

    public PremiumSetupListener(GetPremiumActivity activity){
        this.activity=activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // On failure nothing is registered and no inventory query is made.
        if (!result.isSuccess()) {
            activity.showMessage("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Dynamically register for broadcast messages about updated purchases.
        activity.broadcastReceiver = new IabBroadcastReceiver(activity);
        // The receiver is stored on the activity so the activity can unregister the same instance
        // later.
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        activity.registerReceiver(activity.broadcastReceiver, broadcastFilter);
        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        try {
            // Only one async billing operation may run at a time; a second request throws instead
            // of queuing.
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            activity.showMessage("Error querying inventory. Another async operation in progress.");
        }
    }
}
