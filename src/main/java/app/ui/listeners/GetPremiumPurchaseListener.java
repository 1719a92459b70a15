/*
 * Completes a subscription purchase on the premium screen. For a successful, verified purchase of
 * one of the three known SKUs, it saves the SKU in preferences, calls onSubscribed and shows a
 * thank-you alert. It then sets the premium, auto-renew and current-SKU fields.
 */
package app.ui.listeners;

import app.ui.billing.IabHelper;
import app.ui.billing.IabResult;
import app.ui.billing.Purchase;

import com.redvpn.activities.GetPremiumActivity;

/**
 * Listens for processing purchases.
 */
public class GetPremiumPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    public final GetPremiumActivity activity;

    public GetPremiumPurchaseListener(GetPremiumActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (activity.billingHelper == null) {
            return;
        }

        if (result.isFailure()) {
            activity.complain("Error purchasing: " + result);
            return;
        }
        if (!activity.verifyPurchase(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
            return;
        }
        // A verified purchase of any other SKU falls through silently, with no message and no
        // state change.
        if (purchase.getSku().equals(activity.firstSubscriptionSku) || purchase.getSku().equals(activity.secondSubscriptionSku) || purchase.getSku().equals(activity.thirdSubscriptionSku)) {

            GetPremiumActivity.getPrefs(activity).putString("inappskuunit", purchase.getSku());

            // Runs before isPremium, autoRenewEnabled and currentSku are assigned below, so
            // onSubscribed sees their previous values.
            activity.onSubscribed();

            activity.alert("Thank you for subscribing to Brightwave!");

            activity. isPremium = true;

            activity. autoRenewEnabled = purchase.isAutoRenewing();

            activity. currentSku = purchase.getSku();

        }


    }


}
