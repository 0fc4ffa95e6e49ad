/*
 * Wraps the Xsolla store and payments libraries behind a singleton that reports to one
 * MKOverseasPayListener. initPay stores the listener and context; initGoogleProduct then reads the
 * project id, token and sandbox flag from a JSON string, initializes XStore and starts the product
 * fetch. The fetch runs in sequence, virtual items first and then virtual currency, and both are
 * appended to one shared list that is sent to the listener as a JSON array string. googlePay opens
 * the pay station with an access token, and the host activity must forward its onActivityResult
 * here so the status can be mapped to a listener callback.
 */
package com.mk.overseas.sdk.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xsolla.android.payments.XPayments;
import com.xsolla.android.payments.data.AccessToken;
import com.xsolla.android.store.XStore;
import com.xsolla.android.store.callbacks.GetVirtualCurrencyCallback;
import com.xsolla.android.store.callbacks.GetVirtualItemsCallback;
import com.xsolla.android.store.entity.response.common.Price;
import com.xsolla.android.store.entity.response.items.VirtualCurrencyResponse;
import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MKOverseasPay {
    /**
     * Created lazily by getInstance and shared by every caller, so the listener, sandbox flag and
     * product list are global state.
     */
    private static MKOverseasPay instance;
    /**
     * Sandbox flag handed to the payment intent builder; it stays false until initGoogleProduct
     * sees a "true" setting or setBox changes it.
     */
    private Boolean isBox;
    private int payType;
    private static Context context;
    private MKOverseasPayListener mkOverseasPayListener;
    /**
     * Reset at the start of each product fetch and filled by both the items and the currency
     * callbacks before it is sent.
     */
    private ArrayList<HashMap> productInfoList;
    /**
     * Request code that tags the pay station activity, so onActivityResult can pick out its result
     * from the others the activity receives.
     */
    private static int RC_PAYSTATION = 0x1a20;
    private static String TAG = "MKOverseasSDK";

    public static MKOverseasPay getInstance() {
        if (instance == null) {
            instance = new MKOverseasPay();
        }
        return instance;
    }

    private MKOverseasPay() {
        isBox = false;
    }

    /*
     * 此方法用于初始化相关参数
     * @param activity Activity
     * @param listener 初始化回调
     * */
    public void initPay(Activity activity, MKOverseasPayListener listener) {
        // Fixed code handed to initSuccess; the listener is told of success without any other step
        // taking place.
        int init_code = 8;
        mkOverseasPayListener = listener;
        context = activity;

        if (listener != null) {
            listener.initSuccess(init_code);
        }
    }

    /*
     * 此方法用于获取商品列表（虚拟物品与虚拟货币）
     * @param context Context
     * @param inapp 未使用
     * @param subs 未使用
     * */
    public void initGoogleProductList(Context context, ArrayList<String> inapp, ArrayList<String> subs) {
        this.context = context;

        // A fresh list per call drops the products of any earlier fetch.
        productInfoList = new ArrayList<>();
        XStore.getVirtualItems(new GetVirtualItemsCallback() {
            @Override
            public void onSuccess(VirtualItemsResponse data) {
                Log.e(TAG, "===getVirtualItems===" + data.toString());
                List<VirtualItemsResponse.Item> items = data.getItems();

                // No items is not an end state: currency is still fetched, so the callback fires
                // with currency products only.
                if (items == null || items.size() == 0) {
                    getVirtualCurrency();
                    return;
                }

                // Each item becomes a flat map with the SKU as both product_id and title and the
                // raw amount as both price and priceAmountMicros; for example, an item with SKU
                // "coins_100" gives product_id "coins_100" and title "coins_100".
                for (VirtualItemsResponse.Item productInfo : items) {
                    HashMap hashMap = new HashMap();

                    Price price = productInfo.getPrice();

                    price.getAmountRaw();

                    hashMap.put("price", price.getAmountRaw());
                    hashMap.put("product_id", productInfo.getSku());
                    hashMap.put("symbol", price.getCurrency());
                    hashMap.put("title", productInfo.getSku());

                    hashMap.put("priceAmountMicros", price.getAmountRaw());
                    hashMap.put("priceCurrencyCode", price.getCurrency());

                    productInfoList.add(hashMap);
                }

                getVirtualCurrency();
            }

            @Override
            public void onError(Throwable throwable, String errorMessage) {
                // A failed items request still moves on to currency, so currency products can be
                // reported even when items cannot be loaded.
                getVirtualCurrency();
            }
        });
    }

    private void getVirtualCurrency() {
        XStore.getVirtualCurrency(new GetVirtualCurrencyCallback() {
            @Override
            public void onSuccess(VirtualCurrencyResponse data) {
                Log.e(TAG, "===getVirtualCurrency===" + data.toString());
                List<VirtualCurrencyResponse.Item> items = data.getItems();

                // An empty currency list still sends whatever items were collected, which may be
                // an empty array "[]".
                if (items == null || items.size() == 0) {
                    sendItemsInfoCallback();
                    return;
                }

                for (VirtualCurrencyResponse.Item productInfo : items) {
                    HashMap hashMap = new HashMap();

                    Price price = productInfo.getPrice();

                    price.getAmountRaw();

                    hashMap.put("price", price.getAmountRaw());
                    hashMap.put("product_id", productInfo.getSku());
                    hashMap.put("symbol", price.getCurrency());
                    hashMap.put("title", productInfo.getSku());

                    hashMap.put("priceAmountMicros", price.getAmountRaw());
                    hashMap.put("priceCurrencyCode", price.getCurrency());

                    productInfoList.add(hashMap);
                }

                sendItemsInfoCallback();
            }

            @Override
            public void onError(Throwable throwable, String errorMessage) {
                // On a currency failure the listener is called only if items were found; with no
                // items and a failed currency request, productCallback is not called.
                if (productInfoList != null && productInfoList.size() > 0) {
                    sendItemsInfoCallback();
                }
            }
        });
    }

    private void sendItemsInfoCallback() {
        // Each HashMap in the list is turned into a JSON object, giving a string such as
        // [{"product_id":"coins_100",...}].
        JSONArray googleProductArray = new JSONArray(productInfoList);
        if (mkOverseasPayListener != null) {
            mkOverseasPayListener.productCallback(googleProductArray.toString());
        }
    }

    /*
     * 此方法用于初始化相关参数
     * @param context Context
     * @param jsonInfo 支付配置信息
     * @param stringArrayList 未使用
     * @param listListener 未使用
     * */
    public void initGoogleProduct(final Context context, String jsonInfo, ArrayList stringArrayList, final OnGoogleProductListListener listListener) {
        Log.i(TAG, "==initGoogleProduct==");
        this.context = context;
        try {
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(jsonInfo);
            // optString yields strings, so the project id must be a decimal integer string for
            // Integer.valueOf; the token is passed on as read.
            XStore.init(Integer.valueOf(jsonObject.optString("xsolla_project_id")), jsonObject.optString("xsolla_token"));
            String xsolla_pay_settings = jsonObject.optString("xsolla_pay_settings");
            Log.i(TAG, "==initGoogleProduct1==" + xsolla_pay_settings);
            // Only the text "true", in any letter case, turns sandbox mode on; any other value or
            // a missing key leaves the current flag as it is, so an earlier true is not reset.
            if ("true".equalsIgnoreCase(xsolla_pay_settings)) {
                Log.i(TAG, "==initGoogleProduct2==");
                isBox = true;
            }
            // The fetch starts only after XStore.init has run; a JSONException skips both the init
            // and the fetch.
            initGoogleProductList(context, null, null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 此方法仅保存 context
     * @param context Context
     * @param jsonInfo 未使用
     * */
    public void initGoogleBudanList(final Context context, String jsonInfo) {
        this.context = context;
    }

    /*
     * 此方法仅保存 context
     * @param context Context
     * @param googlePaySkuListJSONString 未使用
     * */
    public void initGoogleRecover(Context context, String googlePaySkuListJSONString) {
        this.context = context;
    }


    /*
     * @param activity Activity
     * @param trp 支付令牌
     * 支付
     */
    public void googlePay(Activity activity, String productInfo, String trp, String customOrderId, String extra) {
        context = activity;

        // trp is the access token for the pay station and isBox picks sandbox or live mode, so
        // initGoogleProduct or setBox must run first for sandbox; productInfo, customOrderId and
        // extra are not passed on.
        Intent intent = XPayments.createIntentBuilder(activity)
                .accessToken(new AccessToken(trp))
                .isSandbox(isBox).build();
        // The result comes back through the activity's onActivityResult, which must call this
        // class's onActivityResult with the same request code.
        activity.startActivityForResult(intent, RC_PAYSTATION);
    }

    /**
     * 根据 onActivityResult 中 requestCode 判断， 判断支付是否成功
     *
     * @param requestCode
     * @param resultCode
     * @param intent      返回信息
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult==" + requestCode);
        // Results for any other request code are ignored.
        if (requestCode == RC_PAYSTATION) {
            XPayments.Result result = XPayments.Result.fromResultIntent(intent);

            String status2 = result.getStatus().toString();
            Log.i(TAG, "onActivityResult==" + status2);
            // Success reports a pay type of 10 with empty order, token, product and payload fields
            // and a price of 0, so the listener gets no purchase details from here.
            if (status2.equals("COMPLETED")) {//COMPLETED-支付成功,PENDING-待处理OPEN-打开支付前样式,CANCELLED-取消,ERROR-支付错误
                if (mkOverseasPayListener != null) {
                    mkOverseasPayListener.paySuccessCallback(10, "", "", "", "", "", 0l);
                }
            } else if (status2.equals("CANCELLED")) {
                // A cancelled payment is reported through payOrderCheck, not payCancelCallback.
                if (mkOverseasPayListener != null) {
                    mkOverseasPayListener.payOrderCheck();
                }
            } else {
                // Every other status, such as PENDING or ERROR, is reported as a failure.
                if (mkOverseasPayListener != null) {
                    mkOverseasPayListener.payFailCallback();
                }
            }
        }
    }

    public void initLoginSDK(Activity activity, OnSDKInitListener onSDKInitListener) {
    }

    public void loginSDK(Activity activity, OnSDKLoginStateListener onSDKLoginStateListener) {
    }

    public void MKConsumePuchase(Boolean isRecover) {
    }

    private void updateOrInstallPaymentModule() {
    }

    public void onApplicationCreate(Application application) {
    }

    public void onPurchaseClientSetupFinished() {

    }

    public void openMeMenuItem(int index) {
    }

    public MKOverseasPayListener getMkOverseasPayListener() {
        return mkOverseasPayListener;
    }

    public void setMkOverseasPayListener(MKOverseasPayListener mkOverseasPayListener) {
        this.mkOverseasPayListener = mkOverseasPayListener;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Boolean getBox() {
        return isBox;
    }

    public void setBox(Boolean box) {
        isBox = box;
    }
}
