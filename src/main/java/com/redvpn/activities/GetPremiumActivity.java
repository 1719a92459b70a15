/*
 * Shows the user's plan and three plan buttons, each with its own click listener, and starts
 * billing with listeners for setup and for owned subscriptions. launchPurchaseFlow buys
 * selectedSubscription with the shared purchaseListener, and the store's answer comes back through
 * onActivityResult to the billing helper. The static helpers give the listener classes access to
 * the activity's state. onSubscribed marks the activity's result as RESULT_OK for whichever screen
 * started it.
 */
package com.redvpn.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.billing.IabHelper;
import app.ui.listeners.GetPremiumCloseListener;
import app.ui.listeners.GetPremiumInventoryListener;
import app.ui.listeners.GetPremiumPurchaseListener;
import app.ui.listeners.PlanOneClickListener;
import app.ui.listeners.PlanThreeClickListener;
import app.ui.listeners.PlanTwoClickListener;
import app.ui.listeners.PremiumSetupListener;

import com.redvpn.R;

/**
 * The premium screen: the user's subscription and the three plans to buy.
 */
public class GetPremiumActivity extends BillingActivity {
    /**
     * The request code for the store's purchase screen; handleActivityResult compares incoming
     * results against it.
     */
    public static final int PURCHASE_REQUEST = 10001;

    /**
     * One listener serves every purchase and is created with the activity.
     */
    public final GetPremiumPurchaseListener purchaseListener = new GetPremiumPurchaseListener(this);
    public String selectedSubscription;
    public TextView premiumState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium);
        premiumState = findViewById(R.id.premium_state);
        findViewById(R.id.plan_one).setOnClickListener(new PlanOneClickListener(this));
        findViewById(R.id.plan_two).setOnClickListener(new PlanTwoClickListener(this));
        findViewById(R.id.plan_three).setOnClickListener(new PlanThreeClickListener(this));
        findViewById(R.id.premium_close).setOnClickListener(new GetPremiumCloseListener(this));
        startBilling(new GetPremiumInventoryListener(this), new PremiumSetupListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the billing helper, which returns false for those not matching
        // PURCHASE_REQUEST.
        billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public static void launchPurchaseFlow(GetPremiumActivity activity) {
        try {
            // Uses whatever selectedSubscription holds at the time of the call. A start while
            // another billing operation runs throws, and the error is shown in a dialog.
            activity.billingHelper.launchSubscriptionPurchaseFlow(activity, activity.selectedSubscription,
                    PURCHASE_REQUEST, activity.purchaseListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            activity.complain("Error launching purchase flow. Another async operation in progress.");
        }
    }

    public static void updateUi(GetPremiumActivity activity) {
        // Premium users see premium_state formatted with currentSku; everyone else sees
        // free_state.
        activity.premiumState.setText(activity.isPremium
                ? activity.getString(R.string.premium_state, activity.currentSku)
                : activity.getString(R.string.free_state));
    }

    public static Preferences getPrefs(GetPremiumActivity activity) {
        return activity.preferences;
    }

    public void onSubscribed() {
        setResult(RESULT_OK);
    }

    @Override
    public void complain(String message) {
        alert("Error: " + message);
    }

    public void alert(String message) {
        // The neutral button has no listener, so tapping OK only closes the dialog.
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
