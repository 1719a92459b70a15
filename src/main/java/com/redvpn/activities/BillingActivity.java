package com.redvpn.activities;

import android.app.Activity;

import app.ui.billing.IabBroadcastReceiver;
import app.ui.billing.IabHelper;
import app.ui.billing.Purchase;

import billing.security.Security;

import com.redvpn.R;

/**
 * A screen that knows the user's subscriptions: the billing helper, the three plans' SKUs, what
 * the store says the user owns, and the settings where the current plan is kept.
 */
public abstract class BillingActivity extends Activity implements IabBroadcastReceiver.IabBroadcastListener {
    public IabHelper billingHelper;
    public IabBroadcastReceiver broadcastReceiver;
    public IabHelper.QueryInventoryFinishedListener inventoryListener;
    public String firstSubscriptionSku;
    public String secondSubscriptionSku;
    public String thirdSubscriptionSku;
    /**
     * Stays empty until a current plan is known.
     */
    public String currentSku = "";
    public boolean autoRenewEnabled;
    public boolean isPremium;
    public Preferences preferences;

    /** Starts billing; the setup listener registers for purchase updates and queries the inventory. */
    protected void startBilling(IabHelper.QueryInventoryFinishedListener inventoryListener,
            IabHelper.OnIabSetupFinishedListener setupListener) {
        // Kept so that every purchase broadcast reruns the same inventory query.
        this.inventoryListener = inventoryListener;
        preferences = new Preferences(this);
        firstSubscriptionSku = getString(R.string.sku_plan_one);
        secondSubscriptionSku = getString(R.string.sku_plan_two);
        thirdSubscriptionSku = getString(R.string.sku_plan_three);
        billingHelper = new IabHelper(this);
        // Setup finishes asynchronously; setupListener gets the result.
        billingHelper.startSetup(setupListener);
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws for a receiver that was never registered, hence the null
        // check.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // dispose unbinds the billing service and drops any pending purchase listener.
        billingHelper.dispose();
        billingHelper = null;
        super.onDestroy();
    }

    /** Asks the store again which subscriptions the user owns. */
    @Override
    public void receivedBroadcast() {
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    public boolean verifyPurchase(Purchase purchase) {
        // Checks the store's signature over the unparsed JSON with the public key from resources.
        return Security.verify(getString(R.string.billing_public_key), purchase.getOriginalJson(), purchase.getSignature());
    }

    public abstract void complain(String message);
}
