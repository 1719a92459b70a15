/*
 * Drives the billing screens against an UnpaidBillingService store that TestHost registers.
 * Purchases are added to that store, and then a PURCHASES_UPDATED broadcast, a premium-screen
 * result or onPremiumConfirmed makes the activity query its inventory again. idle runs the queued
 * main-looper work before each assertion. The store refuses every purchase, and the signature
 * these tests use does not verify, so isPremium stays false unless a test sets it.
 */
package com.redvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.billing.IabResult;
import app.ui.billing.Inventory;
import app.ui.listeners.InventoryQueryListener;

import com.android.vending.billing.UnpaidBillingService;
import com.redvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The store whose purchases the inventory queries read.
     */
    private UnpaidBillingService store;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        store = TestHost.registerBilling();
    }

    /**
     * Builds a purchase JSON, for example subscription("x") gives
     * {"productId":"x","autoRenewing":true}.
     */
    private static String subscription(String sku) {
        return "{\"productId\":\"" + sku + "\",\"autoRenewing\":true}";
    }

    private static void idle() {
        // Billing answers arrive as posted main-looper work, so assertions need this first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastAlert() {
        // Fails with a NullPointerException if no alert dialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void mainScreenShowsTheFreeStateAndRequeriesOnPurchaseUpdates() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The purchase-update receiver is registered during setup.
        assertNotNull(activity.broadcastReceiver);
        assertEquals(View.VISIBLE, activity.premiumButton.getVisibility());
        assertEquals(View.VISIBLE, activity.adBanner.getVisibility());

        store.addPurchase(activity.firstSubscriptionSku, subscription(activity.firstSubscriptionSku), "c2ln");
        // This broadcast alone triggers the new query; no purchase flow runs.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idle();
        assertEquals(activity.firstSubscriptionSku, activity.currentSku);
        // The owned plan is saved under "inappskuunit".
        assertEquals(activity.firstSubscriptionSku, activity.preferences.getString("inappskuunit", ""));
        // Owned, but no key verifies it: premium stays off.
        assertFalse(activity.isPremium);

        // Sets isPremium by hand to reach the premium layout, since no purchase verifies.
        activity.isPremium = true;
        UIActivity.updateUi(activity);
        assertEquals(View.GONE, activity.premiumButton.getVisibility());
        assertEquals(View.GONE, activity.adBanner.getVisibility());
    }

    @Test
    public void setupFailsWithoutTheStoreService() {
        // Binding to the billing service now fails, so both screens report a setup error.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(
                "com.android.vending.billing.InAppBillingService.BIND");
        Robolectric.setupActivity(MainActivity.class);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Problem setting up in-app billing"));
        // Resetting makes the next assertion see the premium screen's toast and not the main
        // screen's.
        ShadowToast.reset();
        Robolectric.setupActivity(GetPremiumActivity.class);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Problem setting up in-app billing"));
    }

    @Test
    public void premiumButtonOpensThePremiumScreenAndItsResultRequeries() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        activity.premiumButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GetPremiumActivity.class.getName(), opened.intent.getComponent().getClassName());

        store.addPurchase(activity.secondSubscriptionSku, subscription(activity.secondSubscriptionSku), "c2ln");
        // The result reaches onActivityResult with PREMIUM_REQUEST, and the new query finds the
        // second plan.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(activity.secondSubscriptionSku, activity.currentSku);
    }

    @Test
    public void currentSkuIsTheFirstRenewingPlanInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The third plan is added first, yet currentSku ends as the second, so the plan order
        // decides and not the order of purchase.
        store.addPurchase(activity.thirdSubscriptionSku, subscription(activity.thirdSubscriptionSku), "c2ln");
        store.addPurchase(activity.secondSubscriptionSku, subscription(activity.secondSubscriptionSku), "c2ln");
        activity.onPremiumConfirmed();
        // A second query while the first runs is refused.
        activity.onPremiumConfirmed();
        assertEquals("Error querying inventory. Another async operation in progress.", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(activity.secondSubscriptionSku, activity.currentSku);
        assertTrue(activity.autoRenewEnabled);

        // Once disposed, a late answer changes nothing.
        activity.billingHelper = null;
        new InventoryQueryListener(activity).onQueryInventoryFinished(new IabResult(0, "ok"), new Inventory());
        assertEquals(activity.secondSubscriptionSku, activity.currentSku);
    }

    @Test
    public void premiumScreenShowsTheStateAndEachPlanIsRefused() {
        GetPremiumActivity activity = Robolectric.setupActivity(GetPremiumActivity.class);
        idle();
        assertEquals(activity.getString(R.string.free_state), activity.premiumState.getText().toString());
        int[] plans = {R.id.plan_one, R.id.plan_two, R.id.plan_three};
        for (int plan : plans) {
            activity.findViewById(plan).performClick();
            // Each plan click gets the store's refusal with response 6 in an alert.
            assertEquals("Error: Error purchasing: Unable to buy item (response: 6)", lastAlert());
        }
        // The last plan clicked stays selected even though buying it failed.
        assertEquals(activity.thirdSubscriptionSku, activity.selectedSubscription);
        // A refused purchase saves no plan.
        assertEquals("", GetPremiumActivity.getPrefs(activity).getString("inappskuunit", ""));
        assertFalse(activity.isFinishing());

        // With subscriptions unsupported, the click stops at a toast before any purchase starts.
        activity.billingHelper.subscriptionsSupported = false;
        activity.findViewById(R.id.plan_one).performClick();
        assertEquals("Subscriptions not supported on your device yet. Sorry!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.premium_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returnedPurchaseIsParsedAndMustVerify() {
        GetPremiumActivity activity = Robolectric.setupActivity(GetPremiumActivity.class);
        idle();
        // Sets up the helper as a launched purchase would have, since the store refuses every real
        // launch.
        activity.billingHelper.purchaseRequestCode = GetPremiumActivity.PURCHASE_REQUEST;
        activity.billingHelper.purchaseListener = activity.purchaseListener;
        Intent data = new Intent()
                .putExtra("INAPP_PURCHASE_DATA", subscription(activity.firstSubscriptionSku))
                .putExtra("INAPP_DATA_SIGNATURE", "c2ln");
        // The returned data is parsed, then rejected because the signature fails verification.
        activity.onActivityResult(GetPremiumActivity.PURCHASE_REQUEST, Activity.RESULT_OK, data);
        assertEquals("Error: Error purchasing. Authenticity verification failed.", lastAlert());
        assertFalse(activity.isPremium);

        // onSubscribed sets RESULT_OK as the premium screen's result for its caller.
        activity.onSubscribed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
