// Stand-in for Google Play Billing (com.android.billingclient.api): a past purchase (JSON, signature and developerPayload).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String json;
    private final String signature;

    /**
     * The JSON isn't parsed here; the real constructor throws JSONException on malformed JSON.
     */
    public PurchaseHistoryRecord(String json, String signature) {
        this.json = json;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public String getDeveloperPayload() {
        try {
            return new JSONObject(json).optString("developerPayload");
        } catch (JSONException e) {
            return "";
        }
    }
}
