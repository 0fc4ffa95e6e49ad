// Stand-in for Google Play Billing (com.android.billingclient.api): the purchase token a call is about.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams p = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            p.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return p;
        }
    }
}
