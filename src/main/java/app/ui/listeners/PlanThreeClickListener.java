/*
 * Starts the purchase flow for the third subscription plan, but only after the billing helper
 * reports that subscriptions are supported.
 */
package app.ui.listeners;

import android.view.View;

import com.redvpn.activities.GetPremiumActivity;

public class PlanThreeClickListener implements View.OnClickListener {

    public final GetPremiumActivity activity;

    public PlanThreeClickListener(GetPremiumActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // launch the subscription purchase flow for the third plan
        if (!activity.billingHelper.subscriptionsSupported()) {
            activity.showMessage("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        // The choice is stored on the activity before the launch call, which receives only the
        // activity; an unsupported device returns earlier and leaves the previous choice in place.
        activity.selectedSubscription = activity.thirdSubscriptionSku;
        GetPremiumActivity.launchPurchaseFlow(activity);
    }
}
