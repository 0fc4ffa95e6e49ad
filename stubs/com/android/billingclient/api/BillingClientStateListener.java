// Stand-in for Google Play Billing (com.android.billingclient.api): the callback BillingClientStateListener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
