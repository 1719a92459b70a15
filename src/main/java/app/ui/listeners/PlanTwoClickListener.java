/*
 * Starts the purchase flow for the second subscription plan, but only after the billing helper
 * reports that subscriptions are supported.
 */
package app.ui.listeners;

import android.view.View;

import com.redvpn.activities.GetPremiumActivity;

public class PlanTwoClickListener implements View.OnClickListener {

    public final GetPremiumActivity activity;

    public PlanTwoClickListener(GetPremiumActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // launch the subscription purchase flow for the second plan
        if (!activity.billingHelper.subscriptionsSupported()) {
            activity.showMessage("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        // The choice is stored on the activity before the launch call, which receives only the
        // activity; an unsupported device returns earlier and leaves the previous choice in place.
        activity.selectedSubscription = activity.secondSubscriptionSku;
        GetPremiumActivity.launchPurchaseFlow(activity);

    }
}
