/*
 * Drives Google Play Billing for the one product type chosen at construction. It connects the
 * billing client, looks up product details, launches purchase flows, consumes purchases, and
 * queries owned or past purchases for recovery. Purchase-flow results come back through
 * onPurchasesUpdated and go to the OnGooglePurchaseFinishListener; queries report through
 * listeners passed in with each call. Connect must finish before other calls, because the library
 * needs a live connection. When the client is ready, destroy ends the connection and clears the
 * field; after that, only Connect makes the object usable again.
 */
package com.pelvovex.gamecenter.googleplay;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pelvovex.gamecenter.googleplay.billing.GoogleBillingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoogleBillingManager implements PurchasesUpdatedListener {
    /**
     * onPurchasesUpdated calls this without a null check, including inside its catch block, so it
     * must be set before any purchase flow ends.
     */
    public OnGooglePurchaseFinishListener mOnGooglePurchaseFinishListener;
    private static final String TAG = "GoogleBillingManager";

    private BillingClient mBillingClient;

    private final Activity mActivity;
    /**
     * Used as the product type by queryInventory, pay, budan and budan2. queryPurchaseHistoryAsync
     * and querySkuDetailsAsync take their own type instead.
     */
    private final String SkuType;


    /**
     * Fed only by onPurchasesUpdated: finish once per PURCHASED item, cancel on USER_CANCELED, and
     * failed on any other response or on an exception.
     */
    public interface OnGooglePurchaseFinishListener {
        void onGooglePurchaseFinish(Purchase mPurchase);

        void onBillingClientSetupFinished();

        void onBillingPurchaseCanel();//取消支付
        void onBillingPurchaseFailed();//支付失败！

    }

    public GoogleBillingManager(Activity activity, String type, OnGooglePurchaseFinishListener mOnGooglePurchaseFinishListener) {
        mActivity = activity;
        SkuType = type;
        this.mOnGooglePurchaseFinishListener = mOnGooglePurchaseFinishListener;
        // The builder needs pending purchases enabled to build, and this object is registered to
        // receive every purchase-flow result.
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }


    //获取
    public void queryInventory(final boolean querySkuDetails,
                               final List<String> moreItemSkus,
                               final List<String> moreSubsSkus,
                               SkuDetailsResponseListener mSkuDetailsResponseListener) {
        if (mBillingClient == null) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");

        }

        // A null moreItemSkus throws here, before any query starts.
        List<String> SkuList = new ArrayList<>();
        for (String listSku : moreItemSkus) {
            SkuList.add(listSku);
        }

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(SkuList).setType(SkuType);

        try {
            // Results arrive later on the caller's listener; only exceptions thrown while starting
            // the query are caught.
            mBillingClient.querySkuDetailsAsync(builder.build(), mSkuDetailsResponseListener);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        try {
            // An OK response with a null list falls through to the failure branch.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d(TAG, "用户购买成功");
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        mOnGooglePurchaseFinishListener.onGooglePurchaseFinish(purchase);
                        Log.d(TAG, "=" + purchase.getOriginalJson() + "=" + billingResult.getResponseCode() + "=" + purchase.getAccountIdentifiers().getObfuscatedAccountId() + "=" + purchase.getSignature() + "=" + purchase);
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        Log.i(TAG, "Purchase pending,need to check");
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d(TAG, "用户取消");
                mOnGooglePurchaseFinishListener.onBillingPurchaseCanel();
            } else {
                mOnGooglePurchaseFinishListener.onBillingPurchaseFailed();
            }
        }catch (Exception e){
            mOnGooglePurchaseFinishListener.onBillingPurchaseFailed();
        }
    }

    public void Connect(BillingClientStateListener connectlistener) {
        // A fresh client is built on every call, so the object can reconnect after destroy has
        // cleared the field.
        mBillingClient = BillingClient.newBuilder(mActivity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The connection result arrives asynchronously on connectlistener; queries and purchases
        // should wait for its setup callback.
        mBillingClient.startConnection(connectlistener);

    }


    /**
     * Passes the currently owned purchases of SkuType straight to the caller's listener.
     */
    public void budan2(PurchasesResponseListener bundan_listener) {
        mBillingClient.queryPurchasesAsync(SkuType, bundan_listener);

    }


    /**
     * Reports unacknowledged history records as JSON of the form {count, purchase_list:[{purchase:
     * ...}]}. The listener hears nothing on a non-OK response, on an empty result, or on an
     * exception.
     */
    public void budan(final GoogleBillingUtils.OnBuDanListener BuDanListener) {
        mBillingClient.queryPurchaseHistoryAsync(SkuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                    try {
                        JSONArray json_purchase_list = new JSONArray();

                        for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {
                            // Each history record is rebuilt as a Purchase from its JSON and
                            // signature, so that isAcknowledged and
                            // GoogleBillingUtils.toUnityString can read it.
                            Purchase purchase2 = new Purchase(purchase.getOriginalJson(), purchase.getSignature());
                            Log.d(TAG, "---历史订单:" + purchase.getOriginalJson());
                            Log.d(TAG, "---消费状态" + purchase2.isAcknowledged());

                            //完成状态==true
                            if (purchase2.isAcknowledged() == true) {
                                continue;
                            }

                            JSONObject json_purchase = new JSONObject();
                            json_purchase.put("purchase", GoogleBillingUtils.toUnityString(purchase2));

                            json_purchase_list.put(json_purchase);
                        }
                        // When every record was skipped, the listener is never called.
                        if (json_purchase_list.length() == 0) {
                            Log.d(TAG, "---\u6c92\u6709\u8ba2\u5355\u9700\u8981\u8865\uff01");
                            return;
                        }

                        JSONObject json_str = new JSONObject();
                        // count is the size of the whole history, skipped records included. For
                        // example, 5 records with 2 unacknowledged give count 5 and a two-element
                        // purchase_list.
                        json_str.put("count", purchaseHistoryRecordList.size());
                        json_str.put("purchase_list", json_purchase_list);

                        String _json = json_str.toString();
                        BuDanListener.onBuDanInfo(_json);

                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    /**
     * The Purchase constructor throws on JSON it cannot parse. That exception is only printed
     * here, so nothing is consumed and GoogleBillingUtils gets no callback.
     */
    public void consumePuchase(final String originalJson, final String Signature) {
        try {
            Purchase purchase = new Purchase(originalJson, Signature);
            consumePuchase(purchase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consuming lets the same SKU be bought again; the result goes to GoogleBillingUtils' consume
     * listener.
     */
    private void consumePuchase(final Purchase purchase) {
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        Log.d(TAG, "消费状态" + purchase.isAcknowledged());

        com.android.billingclient.api.ConsumeResponseListener lss = new com.android.billingclient.api.ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                Log.i(TAG, "onConsumeResponse, code=" + billingResult.getResponseCode());
                Log.i(TAG, "purchaseToken=" + purchaseToken);
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "onConsumeResponse=getDebugMessage==" + billingResult.getDebugMessage());
                } else {
                    Log.i(TAG, "onConsumeResponse,code=BillingResponseCode.OK");
                }
                // The flag is true only for response OK; any other code is first logged with its
                // debug message.
                GoogleBillingUtils.onConsumeResponse(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK, purchase);
            }
        };

        mBillingClient.consumeAsync(builder.build(), lss);
    }

    /**
     * The outcome is only logged; no listener is told.
     */
    private void acknowledgePurchase(final Purchase purchase) {//通知谷歌我已经发货

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "Acknowledge purchase success");

                } else {
                    Log.i(TAG, "Acknowledge purchase failed,code=" + billingResult.getResponseCode() + ",\nerrorMsg=" + billingResult.getDebugMessage());
                }
            }
        };

        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);

    }


    /**
     * Looks up the single SKU payCode of SkuType, then launches its purchase flow. order_id is set
     * as the flow's account id, so it comes back on the Purchase through getAccountIdentifiers.
     * The purchase outcome arrives later in onPurchasesUpdated; lookup and launch failures are
     * only logged.
     */
    public void pay(String payCode, final String order_id) {

        //查询都有什么商品

        //下单
        Log.d(TAG, "支付开始");

        List<String> SkuList = new ArrayList<>();
        SkuList.add(payCode);


        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(SkuList).setType(SkuType);

        try {
            mBillingClient.querySkuDetailsAsync(builder.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            Log.d(TAG, "querySkuDetailsAsync=getResponseCode==" + billingResult.getResponseCode());

                            int responseCode = billingResult.getResponseCode();
                            Log.i(TAG, "querySkuDetailsAsync=getResponseCode==" + responseCode + ",skuDetailsList.size=" + (skuDetailsList == null ? 0 : skuDetailsList.size()));
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                // One purchase flow is launched for each returned entry.
                                if (skuDetailsList.size() > 0) {//有数据
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        String price = skuDetails.getPrice();
                                        String json = skuDetails.getOriginalJson();

                                        //设置payload
                                        HookUtil.doSetPayloadToBillingClient(mBillingClient, order_id);

                                        Log.i(TAG, "Sku=" + sku + ",price=" + price + ",json=" + json);
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetails)
                                                .setObfuscatedAccountId(order_id)
                                                .build();


                                        Log.i(TAG, "order_id=" + order_id);
                                        Log.i(TAG, "flowParams=" + flowParams.toString());
                                        // This result only tells whether the purchase screen
                                        // started; the purchase itself is reported to
                                        // onPurchasesUpdated.
                                        BillingResult resultOBJ = mBillingClient.launchBillingFlow(mActivity, flowParams);
                                        int code = resultOBJ.getResponseCode();
                                        if (code == BillingClient.BillingResponseCode.OK) {
                                            Log.i(TAG, "成功启动google支付");
                                        } else {
                                            Log.i(TAG, "LaunchBillingFlow Fail,code=" + code);
                                        }
                                    }
                                } else {
                                    Log.i(TAG, "skuDetailsList is empty.");
                                }
                            } else {
                                Log.i(TAG, "Get SkuDetails Failed,Msg=" + billingResult.getDebugMessage());
                            }
                        }
                    });

        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }


    /**
     * Calls onRecoverFinished once for each history record of the given type, acknowledged or not,
     * with its JSON and signature. An exception from the listener is printed and the loop moves on
     * to the next record. Nothing is reported on a non-OK response.
     */
    public void queryPurchaseHistoryAsync(String type, final OnGooglePayOrderRecoverListener listener) {
        if (mBillingClient == null) {
            throw new IllegalArgumentException("acknowledgePurchase(); error . Please call init(); first!");

        }
        mBillingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                    for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {
                        try {
                            listener.onRecoverFinished(purchase.getOriginalJson(), purchase.getSignature());
                            Log.d(TAG, "历史订单:" + purchase.getOriginalJson() + "developPayload:" + purchase.getDeveloperPayload() + "\n");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    public interface OnGooglePayOrderRecoverListener {
        void onRecoverFinished(String purchase, String Signature);
    }


    public interface onGoogleProductsListener {
        void onProductList(ArrayList productsList);
    }

    /**
     * Turns product details into maps with keys price, product_id, symbol (the currency code) and
     * title. The listener is called on OK, with an empty list when nothing matched, and is never
     * called on a non-OK response.
     */
    public void querySkuDetailsAsync(String itemType, ArrayList skuList, final onGoogleProductsListener listener) {
        if (mBillingClient == null) {
            throw new IllegalArgumentException("querySkuDetailsAsync(); error . Please call init(); first!");

        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(itemType)
                .setSkusList(skuList)
                .build();
        mBillingClient.querySkuDetailsAsync(params,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(
                            BillingResult billingResult,
                            List<SkuDetails> skuDetailsList) {

                        ArrayList<Map<String, Object>> productList = new ArrayList<>();
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList.size() > 0) {//有数据
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    Map<String, Object> product = new HashMap<>();
                                    Log.i(TAG, "Sku=" + skuDetails.getSku() + ",price=" + skuDetails.getPrice() + ",json=" + skuDetails.getOriginalJson());
                                    product.put("price", skuDetails.getPrice());
                                    product.put("product_id", skuDetails.getSku());
                                    product.put("symbol", skuDetails.getPriceCurrencyCode());
                                    product.put("title", skuDetails.getTitle());
                                    productList.add(product);
                                }
                            } else {
                                Log.i(TAG, "skuDetailsList is empty.");
                            }
                            listener.onProductList(productList);
                        } else {
                            Log.i(TAG, "Get SkuDetails Failed,Msg=" + billingResult.getDebugMessage());
                        }
                    }
                });
    }


    public void destroy() {
        // A client that is not ready is neither ended nor cleared here.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

}
