package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the store's billing service, answering as for a user who pays nothing: billing and
 * subscriptions are supported, no purchase is owned unless a test's own call adds one, and every
 * buy request is refused. The host registers it for the store's bind intent; the app never does.
 */
public class UnpaidBillingService extends IInAppBillingService.Stub {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 6;

    public final ArrayList<String> skus = new ArrayList<>();
    public final ArrayList<String> purchaseData = new ArrayList<>();
    public final ArrayList<String> signatures = new ArrayList<>();

    /** For tests only: the user owns this purchase. */
    public void addPurchase(String sku, String json, String signature) {
        skus.add(sku);
        purchaseData.add(json);
        signatures.add(signature);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", RESULT_OK);
        owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(skus));
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchaseData));
        owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
        return owned;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle refused = new Bundle();
        // The store's real service answers a buyable sku with RESPONSE_CODE 0 and a BUY_INTENT;
        // this one always refuses with 6.
        refused.putInt("RESPONSE_CODE", RESULT_ERROR);
        return refused;
    }
}
