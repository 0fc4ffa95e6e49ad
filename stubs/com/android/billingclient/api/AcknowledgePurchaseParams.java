// Stand-in for Google Play Billing (com.android.billingclient.api): the purchase token a call is about.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams p = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            p.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds with no token too; Play Billing throws.
         */
        public AcknowledgePurchaseParams build() {
            return p;
        }
    }
}
