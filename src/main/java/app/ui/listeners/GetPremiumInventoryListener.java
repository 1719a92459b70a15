/*
 * Applies an inventory query to the premium screen. It sets currentSku and autoRenewEnabled from
 * the first auto-renewing SKU and sets isPremium if any purchase verifies. It then stores the SKU
 * in preferences and refreshes the screen. A failed query reports the error and refreshes without
 * changing these fields.
 */
package app.ui.listeners;

import app.ui.billing.IabHelper;
import app.ui.billing.IabResult;
import app.ui.billing.Inventory;
import app.ui.billing.Purchase;

import com.redvpn.activities.GetPremiumActivity;

/**
 * Listens for querying purchasable premium items.
 */
public class GetPremiumInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    public final GetPremiumActivity activity;

    public GetPremiumInventoryListener(GetPremiumActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // The billingHelper check comes before the result check, so with no helper even a failure
        // is not reported.
        if (activity.billingHelper == null) {
            return;
        }
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: "
                    + result);
            GetPremiumActivity.updateUi(activity);
            return;
        }
        Purchase premiumPurchase1 = inventory.getPurchase(activity.firstSubscriptionSku);
        Purchase premiumPurchase2 = inventory.getPurchase(activity.secondSubscriptionSku);
        Purchase premiumPurchase3 = inventory.getPurchase(activity.thirdSubscriptionSku);

        // The SKUs are tried in the order first, second, third. For example, if the second and
        // third both auto-renew, currentSku becomes the second; if none does, both fields are
        // cleared.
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

        // Premium does not require auto-renewal. A verified first-SKU purchase that does not renew
        // leaves currentSku empty but still sets isPremium to true.
        activity. isPremium = (premiumPurchase1 != null && activity.verifyPurchase(premiumPurchase1)) || (premiumPurchase2 != null && activity.verifyPurchase(premiumPurchase2))|| (premiumPurchase3 != null && activity.verifyPurchase(premiumPurchase3));

        if (activity.currentSku != "") {
            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", activity.currentSku);
        }

        GetPremiumActivity.updateUi(activity);
    }
}
