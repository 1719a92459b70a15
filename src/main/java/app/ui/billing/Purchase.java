/*
 * Parses the store's purchase JSON once, at construction. It keeps the raw text and the signature
 * for verification, alongside productId and autoRenewing read from that JSON.
 */
package app.ui.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: its JSON and the store's signature of that JSON.
 */
public class Purchase {
    public final String originalJson;
    public final String signature;
    public final String sku;
    public final boolean autoRenewing;

    public Purchase(String originalJson, String signature) throws JSONException {
        // Parsed before any field is set, so malformed JSON or a missing productId throws
        // JSONException. A missing autoRenewing reads as false.
        JSONObject json = new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
        this.sku = json.getString("productId");
        this.autoRenewing = json.optBoolean("autoRenewing");
    }

    public String getSku() {
        return sku;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
