/*
 * Init builds the two managers around one shared purchase callback and one shared connection
 * counter, and the static listeners set through the setters receive results as they arrive. In-app
 * purchases and consumption go to inAppManager, subscriptions to subsManager, and inventory and
 * unacknowledged-purchase queries to both. All state is static, so a second Init replaces both
 * managers while the listeners carry over.
 */
package com.pelvovex.gamecenter.googleplay.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pelvovex.gamecenter.googleplay.GoogleBillingManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Play billing for the game activity: one GoogleBillingManager for in-app products and one
 * for subscriptions, both reporting to the listeners the activity sets. Init must come first.
 */
public class GoogleBillingUtils {
    private static final String TAG = "GoogleBillingUtils";

    public interface OnBillingInitListener {
        void onInited(boolean initialized, String message);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseSuccess(Purchase purchase);

        void onPurchaseFail();
    }

    public interface OnConsumeResponseListener {
        void onConsumeSuccess(Purchase purchase);

        void onConsumeFail(Purchase purchase);
    }

    public interface OnBuDanListener {
        void onBuDanInfo(String buDanInfo);
    }

    /**
     * Set by Init; every request method below goes through one or both of these.
     */
    private static GoogleBillingManager inAppManager;
    private static GoogleBillingManager subsManager;
    /**
     * This and the consume listener are read when a result arrives, so they can be set after Init;
     * while one is null, that result is dropped.
     */
    private static OnPurchaseFinishedListener purchaseFinishedListener;
    private static OnConsumeResponseListener consumeResponseListener;
    /**
     * Handed to the managers at each queryInventory call, so it must be set before that call.
     */
    private static SkuDetailsResponseListener queryInventoryListener;
    private static OnBuDanListener buDanListener;

    /**
     * Builds and connects both managers; the listener hears once both have answered, with success
     * only when both connected.
     */
    public static void Init(Activity activity, final OnBillingInitListener listener) {
        // Both managers share this callback, so in-app and subscription purchases reach the same
        // listener; a cancel and a failure both become onPurchaseFail.
        GoogleBillingManager.OnGooglePurchaseFinishListener finish = new GoogleBillingManager.OnGooglePurchaseFinishListener() {
            @Override
            public void onGooglePurchaseFinish(Purchase purchase) {
                if (purchaseFinishedListener != null) purchaseFinishedListener.onPurchaseSuccess(purchase);
            }

            @Override
            public void onBillingClientSetupFinished() {
            }

            @Override
            public void onBillingPurchaseCanel() {
                if (purchaseFinishedListener != null) purchaseFinishedListener.onPurchaseFail();
            }

            @Override
            public void onBillingPurchaseFailed() {
                if (purchaseFinishedListener != null) purchaseFinishedListener.onPurchaseFail();
            }
        };
        inAppManager = new GoogleBillingManager(activity, BillingClient.SkuType.INAPP, finish);
        subsManager = new GoogleBillingManager(activity, BillingClient.SkuType.SUBS, finish);
        // One instance goes to both Connect calls, so its counter and flag see both answers.
        BillingClientStateListener connected = new BillingClientStateListener() {
            private int answers;
            private boolean ok = true;

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Each answer is and-ed in, so one failure keeps ok false. Example: INAPP answers
                // OK, SUBS answers an error; on the second answer answers is 2, ok is false, and
                // onInited gets false with only that second answer's debug message.
                ok &= result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                // Only the second answer notifies; later answers pass 2 and stay silent.
                if (++answers == 2) listener.onInited(ok, result.getDebugMessage());
            }
        };
        inAppManager.Connect(connected);
        subsManager.Connect(connected);
    }

    public static void setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        purchaseFinishedListener = listener;
    }

    public static void setOnConsumeResponseListener(OnConsumeResponseListener listener) {
        consumeResponseListener = listener;
    }

    public static void setOnQueryInventoryListener(SkuDetailsResponseListener listener) {
        queryInventoryListener = listener;
    }

    public static void setPurchaseHistoryResponseListener(OnBuDanListener listener) {
        buDanListener = listener;
    }

    /** What Unity gets of a purchase: its JSON and signature, as googleConsume takes them back. */
    public static String toUnityString(Purchase purchase) {
        try {
            // JSONObject.put drops a key whose value is null, so a purchase without a signature
            // gives JSON without that key.
            return new JSONObject().put("originalJson", purchase.getOriginalJson())
                    .put("signature", purchase.getSignature()).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Asks both managers for purchases the store still holds; the ones not yet acknowledged go to
     * the budan listener, in the JSON GoogleBillingManager.budan makes.
     */
    public static void budan2() {
        // Both queries share this listener, so each manager's answer makes its own report rather
        // than one merged list.
        PurchasesResponseListener held = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                // A failed query or an unset budan listener drops that manager's answer.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || buDanListener == null) return;
                try {
                    JSONArray list = new JSONArray();
                    for (Purchase p : purchases) {
                        // The purchase value is toUnityString's text, a string inside the object
                        // rather than a nested object.
                        if (!p.isAcknowledged()) list.put(new JSONObject().put("purchase", toUnityString(p)));
                    }
                    if (list.length() > 0) {
                        // count is the size of the whole list, acknowledged ones included.
                        // Example: 3 held purchases, 1 unacknowledged, give count 3 and one entry
                        // in purchase_list.
                        buDanListener.onBuDanInfo(new JSONObject().put("count", purchases.size()).put("purchase_list", list).toString());
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "budan2: " + e);
                }
            }
        };
        inAppManager.budan2(held);
        subsManager.budan2(held);
    }

    public static void purchaseInApp(Activity activity, String sku, String extraData) {
        // The result comes back through the finish callback handed to the manager in Init.
        inAppManager.pay(sku, extraData);
    }

    /** oldSku would name a subscription to replace; the subs manager buys without one. */
    public static void purchaseSubs(Activity activity, String sku, String oldSku, String extraData) {
        subsManager.pay(sku, extraData);
    }

    /** The result comes back through onConsumeResponse. */
    public static void consume(Activity activity, String originalJson, String signature) {
        // Only the in-app manager is asked, with the same JSON and signature that toUnityString
        // hands to Unity.
        inAppManager.consumePuchase(originalJson, signature);
    }

    /** GoogleBillingManager's consume result, handed on to the consume listener. */
    public static void onConsumeResponse(boolean ok, Purchase purchase) {
        if (consumeResponseListener == null) return;
        if (ok) consumeResponseListener.onConsumeSuccess(purchase);
        else consumeResponseListener.onConsumeFail(purchase);
    }

    /** In-app and subscription ids are each looked up by their own manager; null lists are skipped. */
    public static void queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus) {
        // Both managers get the same listener object, so results for the two kinds arrive through
        // it separately.
        if (moreItemSkus != null) inAppManager.queryInventory(querySkuDetails, moreItemSkus, null, queryInventoryListener);
        if (moreSubsSkus != null) subsManager.queryInventory(querySkuDetails, moreSubsSkus, null, queryInventoryListener);
    }
}
