/*
 * Wraps the store's billing service. startSetup binds to it and checks support. After that,
 * queryInventoryAsync reads the owned subscriptions and launchSubscriptionPurchaseFlow starts a
 * purchase, whose result the activity passes back to handleActivityResult. service, connection and
 * asyncOperation are shared state. asyncOperation names the running operation, and flagStartAsync
 * refuses a second operation until the first clears it. dispose unbinds and drops any pending
 * purchase listener.
 */
package app.ui.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Talks to the store's billing service for subscriptions: setup, the owned purchases, the
 * purchase flow. One asynchronous operation runs at a time; results reach the main thread.
 */
public class IabHelper {
    /**
     * The store's success code; every result here is compared against it.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * The code used for failures detected in this helper rather than reported by the store.
     */
    public static final int IABHELPER_ERROR = -1000;
    /**
     * The billing API version passed on every service call.
     */
    public static final int API_VERSION = 3;
    public static final String ITEM_TYPE_SUBS = "subs";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public final Context context;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public IInAppBillingService service;
    public ServiceConnection connection;
    public boolean subscriptionsSupported;
    /**
     * Null when idle. It is cleared by the query task, by each early exit of the purchase flow and
     * by handleActivityResult.
     */
    public String asyncOperation;
    /**
     * handleActivityResult matches against this value to pick the purchase's answer out of other
     * activity results. It stays 0 until a purchase is launched.
     */
    public int purchaseRequestCode;
    public OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context) {
        // Keeps the application context rather than the passed-in activity, so the binding and
        // package lookups do not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Binds to the store's billing service; the listener hears whether billing can be used. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // asInterface turns the raw binder into the service interface. A null result is
                // reported as the service being unavailable.
                service = IInAppBillingService.Stub.asInterface(binder);
                if (service == null) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_ERROR, "Billing service unavailable on device"));
                    return;
                }
                String packageName = context.getPackageName();
                try {
                    // In-app support is checked first and is required. Subscription support is
                    // then only recorded, so setup can succeed with subscriptionsSupported false.
                    int response = service.isBillingSupported(API_VERSION, packageName, "inapp");
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support"));
                        return;
                    }
                    subscriptionsSupported = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_SUBS) == BILLING_RESPONSE_RESULT_OK;
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_ERROR, "RemoteException while setting up in-app billing"));
                    return;
                }
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the service is dropped; connection is kept so that dispose can still
                // unbind.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // When bindService returns false no binding was made, so connection is cleared and dispose
        // will not try to unbind it.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onIabSetupFinished(new IabResult(IABHELPER_ERROR, "Billing service unavailable on device"));
        }
    }

    public boolean subscriptionsSupported() {
        return subscriptionsSupported;
    }

    public void dispose() {
        if (connection != null) {
            // Unbinds only when a binding exists. The fields are cleared either way, so later
            // calls see billing as not set up.
            context.unbindService(connection);
        }
        connection = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * The exception names both operations, for example starting "launchPurchaseFlow" while
     * "refresh inventory" is still running.
     */
    void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    /** Lists the owned subscriptions on the next turn of the main thread. */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("refresh inventory");
        // Posted rather than run now, so the caller returns before the listener fires. The service
        // call then runs on the main thread.
        handler.post(() -> {
            Inventory inventory = new Inventory();
            IabResult result = queryPurchases(inventory);
            // Cleared before the listener runs, so the listener can itself start another
            // operation.
            asyncOperation = null;
            listener.onQueryInventoryFinished(result, inventory);
        });
    }

    /**
     * Fills the given inventory and reports the outcome. If a failure happens partway, the
     * inventory keeps whatever was added before it.
     */
    IabResult queryPurchases(Inventory inventory) {
        if (service == null) {
            return new IabResult(IABHELPER_ERROR, "Billing is not set up");
        }
        try {
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_SUBS, null);
            int response = owned.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error refreshing inventory");
            }
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The data and signature lists are paired by index. Each purchase is keyed by its
            // productId, so two purchases with the same SKU leave only the last one.
            for (int i = 0; i < data.size(); i++) {
                Purchase purchase = new Purchase(data.get(i), signatures.get(i));
                inventory.purchases.put(purchase.getSku(), purchase);
            }
            return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful");
        } catch (RemoteException | JSONException e) {
            return new IabResult(IABHELPER_ERROR, "Error refreshing inventory: " + e);
        }
    }

    /** Asks the store to buy the subscription; the answer comes through handleActivityResult. */
    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        try {
            // The empty string is the developer payload sent with the buy request.
            Bundle buy = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_SUBS, "");
            int response = buy.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                // Each early exit clears asyncOperation before calling the listener, so the
                // listener may retry at once.
                asyncOperation = null;
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
            // The request code and listener are stored before the store screen opens, because its
            // answer comes back later through handleActivityResult.
            purchaseRequestCode = requestCode;
            purchaseListener = listener;
            // All flag arguments are zero and the fill-in intent is empty, so the store's pending
            // intent is sent unchanged.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            asyncOperation = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_ERROR, "Failed to send intent: " + e), null);
        }
    }

    /** Hands the store's answer to a purchase to its listener; false for other requests. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or arriving when no purchase is pending, are left to
        // the caller, and asyncOperation stays set.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // The listener is taken and cleared first, so a purchase is answered once even if the same
        // result is handed in again.
        purchaseListener = null;
        asyncOperation = null;
        // A missing RESPONSE_CODE extra counts as success, which leaves the outcome to resultCode
        // and the purchase JSON. Missing data as a whole counts as the local error.
        int response = data == null ? IABHELPER_ERROR : data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK || json == null) {
            // A failure the store reported as success is turned into the local error code so that
            // isFailure holds. Example: a cancelled screen, where resultCode is not RESULT_OK but
            // RESPONSE_CODE is 0, yields -1000.
            listener.onIabPurchaseFinished(new IabResult(response == BILLING_RESPONSE_RESULT_OK ? IABHELPER_ERROR : response, "Purchase not completed"), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(json, data.getStringExtra("INAPP_DATA_SIGNATURE"));
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_ERROR, "Failed to parse purchase data"), null);
        }
        return true;
    }
}
