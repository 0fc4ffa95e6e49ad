// Stand-in for Google Play Billing's client (com.android.billingclient.api.BillingClient). There
// is no Play Store here: it connects, lists only the products a test put in `products`, holds only
// the purchases a test put in `owned` (until consumed), and every billing flow ends unpaid
// (USER_CANCELED), posted to the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** The store's product list; empty unless a test adds to it. */
    public static final List<SkuDetails> products = new ArrayList<>();
    /** The purchases the store holds for the player, by SkuType; none unless a test puts one in. */
    public static final Map<String, List<Purchase>> owned = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    private String developerPayload;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; the real builder needs a valid one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Setup succeeds at once, inside the caller's call; the real client binds to the Play
        // Store service and reports later, possibly with an error.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails d : products) {
            if (d.getType().equals(params.type) && params.skus.contains(d.getSku())) {
                found.add(d);
            }
        }
        l.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        System.out.println("billing flow for " + params.skuDetails.getSku() + " (payload " + developerPayload + "): unpaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "no purchase made"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        l.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned.getOrDefault(skuType, new ArrayList<>())));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        // History is always empty here, whatever the store holds.
        l.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        for (List<Purchase> held : owned.values()) {
            if (held.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken))) {
                l.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken);
                return;
            }
        }
        l.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned"), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        // Every acknowledgement fails with ITEM_NOT_OWNED, even for a purchase in owned; the real
        // client acknowledges an owned purchase with OK.
        l.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned"));
    }
}
