/*
 * Applies an inventory query to the main screen. It sets currentSku and autoRenewEnabled from the
 * first auto-renewing subscription SKU and sets isPremium if any of the three purchases verifies.
 * It then stores the SKU through the activity's preferences and refreshes the UI. A failed query
 * reports the error and refreshes without changing these fields.
 */
package app.ui.listeners;

import app.ui.billing.IabHelper;
import app.ui.billing.IabResult;
import app.ui.billing.Inventory;
import app.ui.billing.Purchase;

import com.redvpn.activities.UIActivity;

public class InventoryQueryListener implements IabHelper.QueryInventoryFinishedListener {
    public final UIActivity activity;
    public InventoryQueryListener(UIActivity activity){
        this.activity=activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;
        // Is it a failure?
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: "
                    + result);
            UIActivity.updateUi(activity);
            return;
        }

        Purchase premiumPurchase1 = inventory.getPurchase(activity.firstSubscriptionSku);
        Purchase premiumPurchase2 = inventory.getPurchase(activity.secondSubscriptionSku);
        Purchase premiumPurchase3 = inventory.getPurchase(activity.thirdSubscriptionSku);

        // The priority is first, second, third. If only the third auto-renews, it becomes
        // currentSku; if none does, currentSku becomes the empty literal and auto-renew is false.
        if ((premiumPurchase1 != null) && premiumPurchase1.isAutoRenewing()) {
            activity. currentSku = activity.firstSubscriptionSku;
            activity. autoRenewEnabled = true;
        } else if ((premiumPurchase2 != null) && premiumPurchase2.isAutoRenewing()) {
            activity. currentSku = activity.secondSubscriptionSku;
            activity. autoRenewEnabled = true;

        } else if ((premiumPurchase3 != null) && premiumPurchase3.isAutoRenewing()) {
            activity. currentSku = activity.thirdSubscriptionSku;
            activity. autoRenewEnabled = true;

        } else {
            activity. currentSku = "";
            activity. autoRenewEnabled = false;

        }

        // This check is separate from the auto-renew check, so a verified but non-renewing
        // purchase still grants premium while currentSku stays empty.
        activity. isPremium = (premiumPurchase1 != null && activity. verifyPurchase(premiumPurchase1)) || (premiumPurchase2 != null && activity.verifyPurchase(premiumPurchase2))|| (premiumPurchase3 != null && activity.verifyPurchase(premiumPurchase3));

        if (activity.currentSku != "") {
            // This runs unless currentSku is the empty literal assigned in the else branch above.
            activity.preferences.putString("inappskuunit", activity.currentSku);
        }

        UIActivity.updateUi(activity);
    }
}
