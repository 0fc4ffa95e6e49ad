// Stand-in for Google Play Billing (com.android.billingclient.api): a purchase, read from its JSON (orderId, purchaseToken, purchaseState,
// acknowledged, obfuscatedAccountId) and signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static final class AccountIdentifiers {
        private final String obfuscatedAccountId;

        AccountIdentifiers(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
        }

        public String getObfuscatedAccountId() {
            return obfuscatedAccountId;
        }
    }

    private final String json;
    private final String signature;
    private final JSONObject o;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.o = new JSONObject(json);
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return o.optString("orderId");
    }

    public String getPurchaseToken() {
        return o.optString("purchaseToken");
    }

    public int getPurchaseState() {
        // The raw JSON value is returned; the real class maps Play's 4 to PENDING and every other
        // value to PURCHASED, so JSON 0 gives 0 here.
        return o.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public boolean isAcknowledged() {
        return o.optBoolean("acknowledged");
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return new AccountIdentifiers(o.optString("obfuscatedAccountId"));
    }
}
