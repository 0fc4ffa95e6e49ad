package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKCheckVirtualCoinMethod;
import com.mk.overseas.sdk.http.api.MKCheckWebZFMethod;
import com.mk.overseas.sdk.http.api.MKGetXsollaOrderInfoMethod;
import com.mk.overseas.sdk.http.api.MKGooglePayGetOrderMethod;
import com.mk.overseas.sdk.http.api.MKVirtualCoinExchangeMethod;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.ui.MKWebZFContainerActivity;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class MKOverseasSDK {
    private static String TAG = "MKOverseasSDK";
    private static Activity context;
    private JSONObject webPayChannelDetail;
    private static HashMap<String, String> paramsMap = new HashMap<String, String>();

    private String productSkuType;
    private MKGoogleOrderInfo mkGoogleOrderInfo;

    private String webPayBannerUrl;
    private int webAggregatePayType;
    private String webCheckoutchannelType;

    private String webCheckoutProjectId;
    private String webCheckoutOrderId;
    private String webCheckoutToken;
    private int payType;
    private OnSubmitTADataListener onSubmitTADataListener;
    private String account;
    private String adid;
    private String order_token = "";
    private String pay_channel_order_id;
    private OnGooglePayDoneListener googlePayDoneListener;
    private MKGoogleOrderInfo googleOrderInfo;
    private int channelPayType;

    /**
     * Requests a checkout token for pay channel "8", then starts product init using project
     * settings from the static paramsMap. Failures are only logged and no listener is notified.
     */
    public void payGoogleXS(String server_id) {
        MKGetXsollaOrderInfoMethod method = new MKGetXsollaOrderInfoMethod();
        // Empty strings are sent when no uuid or token is stored.
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.server_id = server_id;
        method.pay_channel_id = "8";
        method.postOrder(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "==webPayToken==" + response);
                JSONObject repont = null;
                try {
                    repont = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (repont != null) {
                    if (repont.optInt("error") == 0) {
                        JSONObject data = repont.optJSONObject("data");
                        if (data != null) {
                            String token = data.optString("token");
                            try {
                                JSONObject initJson = new JSONObject();
                                initJson.put("xsolla_project_id", paramsMap.get("xsolla_project_id"));
                                initJson.put("xsolla_token", token);
                                initJson.put("xsolla_pay_settings", paramsMap.get("xsolla_pay_settings"));
                                MKOverseasPay.getInstance().initGoogleProduct(context, initJson.toString(), null,null);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKLogger.i(TAG,error.toString());
            }
        });

    }

    /**
     * Entry point for a purchase. It stores the activity, sku type and order in fields that later
     * steps read, then checks the virtual-coin balance. An error, missing data, too few coins or
     * bad JSON all go on to the gateway check. Repeated taps are dropped by isFastDoublePayClick
     * before any state changes.
     */
    public void payGoogle(Activity m_context, final MKGoogleOrderInfo tmp_mkGoogleOrderInfo,final String skuType) {

        if (MKCommonUtil.isFastDoublePayClick())
            return;

        // context is static, so the most recent caller's activity is used by every instance,
        // including payGoogleXS.
        context = m_context;
        productSkuType = skuType;
        mkGoogleOrderInfo = tmp_mkGoogleOrderInfo;
        MKCheckVirtualCoinMethod method = new MKCheckVirtualCoinMethod();
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.product_id = tmp_mkGoogleOrderInfo.getProduct_id();
        method.pay_channel_id = channelPayType + "";
        method.postOrder(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "==payGoogle==" + response);
                try {
                    JSONObject repont = new JSONObject(response);
                    if (repont.optInt("error") != 0) {
                        checkWebZFGateway();
                        return;
                    }
                    JSONObject data = repont.optJSONObject("data");
                    if (data == null) {
                        checkWebZFGateway();
                        return;
                    }
                    if (data.optInt("is_enough") == 1) {
                        int virtual_coin_num = data.optInt("virtual_coin_num");
                        int product_virtual_coin = data.optInt("product_virtual_coin");
                        String virtual_coin_name = data.optString("virtual_coin_name");
                        goUserPayActivity(tmp_mkGoogleOrderInfo.getProduct_id(), tmp_mkGoogleOrderInfo.getPrice(), virtual_coin_name, product_virtual_coin, virtual_coin_num);
                    } else {
                        checkWebZFGateway();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    checkWebZFGateway();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKLogger.i(TAG, error.toString());
                // The callback sends googleOrderInfo, not the mkGoogleOrderInfo set above. They
                // are separate fields.
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                }
            }
        });
    }

    /**
     * Spends virtual coins on mkGoogleOrderInfo. Result code 1 means success and 3 means failure.
     * The listener is null-checked only in onFailure.
     */
    public void payVirtualCoinExchane() {
        MKVirtualCoinExchangeMethod method = new MKVirtualCoinExchangeMethod();
        method.postGoogleOrder(mkGoogleOrderInfo, new MKLoadingHandler(context) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "==payVirtualCoinExchane==" + response);
                JSONObject repont = null;
                try {
                    repont = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (repont != null) {
                    if (repont.optInt("error") != 0) {
                        //支付失败
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_fail_tv"))).show();
                        // googlePayDoneListener is not null-checked here and must be set before an
                        // exchange.
                        googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                        return;
                    }
                    JSONObject data = repont.optJSONObject("data");
                    if (data == null) {
                        //支付失败
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_fail_tv"))).show();
                        googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                        return;
                    }

                    //支付成功
                    mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_success_tv"))).show();
                    // The success callback uses getGoogleOrderInfo(), while the failures above
                    // pass the googleOrderInfo field directly.
                    googlePayDoneListener.payDoneCallBack(1, getGoogleOrderInfo());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                if (googlePayDoneListener != null) {
                    //网络错误
                    mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_network_error_tv"))).show();
                    googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                }
            }
        });
    }

    /**
     * Decides between the web payment sheet and the native order flow. When charge is closed, when
     * the response reports an error or has no data, when the web gateway is not open, or when
     * parsing fails, it always falls back to doPayGoogleReal(0). Only a network failure ends in
     * callback code 3.
     */
    public void checkWebZFGateway() {
        // payType is reset to the native channel first, so a value left over from an earlier
        // purchase cannot decide the routing in doPayGoogleReal.
        payType = channelPayType;
        if (!mkGoogleOrderInfo.getIsOpenCharge()) {
            doPayGoogleReal(0);
            return;
        }
        MKCheckWebZFMethod method = new MKCheckWebZFMethod();
        method.account_id = adid;
        // A null country is sent as "" so the request always carries both fields.
        method.register_country = (mkGoogleOrderInfo.getRegisterCountry() != null) ? mkGoogleOrderInfo.getRegisterCountry() : "";
        method.current_country = (mkGoogleOrderInfo.getCurrentCountry() != null) ? mkGoogleOrderInfo.getCurrentCountry() : "";
        method.native_pay_channel = channelPayType;
        method.product_id = mkGoogleOrderInfo.getProduct_id();
        method.postCheckWebZFGate(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "==checkWebPayGateway==" + response);
                try {
                    JSONObject datajson = new JSONObject(response);
                    if (datajson.optInt("error") != 0) {
                        doPayGoogleReal(0);
                        return;
                    }
                    JSONObject data = datajson.optJSONObject("data");
                    if (data == null) {
                        doPayGoogleReal(0);
                        return;
                    }
                    if (data.optInt("is_open_web_zf") == 1) {
                        String web_zf_h5_url = data.optString("web_zf_h5_url");
                        webPayBannerUrl = data.optString("banner_url");
                        webPayChannelDetail = data.optJSONObject("pay_channel_detail");
                        // The ids are built before the sheet opens so the page-show event reports
                        // the channels that were offered, as a comma-joined key list.
                        String methodIds = buildPayChannelMethodIds(webPayChannelDetail);
                        openWebPayChannelSheet(web_zf_h5_url);
                        if (onSubmitTADataListener != null) {
                            try {
                                JSONObject json = new JSONObject();
                                json.put("mj_product_id", mkGoogleOrderInfo.getProduct_id());
                                json.put("mj_num", mkGoogleOrderInfo.getPrice());
                                json.put("mj_third_pay_method_id", methodIds);
                                MKLogger.i(TAG, "submitTA mj_third_pay_page_show==" + json.toString());
                                onSubmitTADataListener.submitTAUserInfo(0, "mj_third_pay_page_show", json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    // payType was already set to channelPayType at the top of the method, so this
                    // assignment repeats it.
                    payType = channelPayType;
                    doPayGoogleReal(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    doPayGoogleReal(0);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKLogger.i(TAG, error.toString());
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                }
            }
        });
    }

    /**
     * Opens the web payment container for a result with request code 6690, so the activity's
     * result handler must match that code. FLAG_SECURE is set first to block screenshots of the
     * payment screen, and the order-flow failure paths clear it again.
     */
    private void openWebPayChannelSheet(String html) {
        // Once the null check passes, the instanceof check always holds, because context is
        // declared as Activity.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        setPaySecureFlag(true);
        Intent intent = new Intent(context, MKWebZFContainerActivity.class);
        intent.putExtra("web_mode", 1);
        intent.putExtra("web_url", html);
        intent.putExtra("banner_url", webPayBannerUrl);
        context.startActivityForResult(intent, 6690);
    }

    /**
     * The result lists keys in JSONObject iteration order. For keys "5" and "9" it gives "5,9", a
     * null detail gives "", and an empty object also gives "".
     */
    private String buildPayChannelMethodIds(JSONObject payChannelDetail) {
        if (payChannelDetail == null) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        Iterator<String> keys = payChannelDetail.keys();
        while (keys.hasNext()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(keys.next());
        }
        return ids.toString();
    }

    /**
     * Returns channelId followed by "_" and the stored detail value when that value is present,
     * for example "5" with "card" gives "5_card". A missing or empty entry returns the bare
     * channelId.
     */
    private String buildThirdPayMethodId(String channelId) {
        if (webPayChannelDetail == null || !webPayChannelDetail.has(channelId)) {
            return channelId;
        }
        String methodIdData = webPayChannelDetail.optString(channelId);
        return TextUtils.isEmpty(methodIdData) ? channelId : channelId + "_" + methodIdData;
    }

    /**
     * Does nothing without a listener or an order, because the event fields come from
     * mkGoogleOrderInfo.
     */
    private void submitThirdPayClickTA(String clickType, String thirdPayMethodId) {
        if (onSubmitTADataListener == null || mkGoogleOrderInfo == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("mj_product_id", mkGoogleOrderInfo.getProduct_id());
            json.put("mj_num", mkGoogleOrderInfo.getPrice());
            json.put("mj_third_pay_click_type", clickType);
            json.put("mj_third_pay_method_id", thirdPayMethodId);
            MKLogger.i(TAG, "submitTA mj_third_pay_click==" + json.toString());
            onSubmitTADataListener.submitTAUserInfo(0, "mj_third_pay_click", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Requests the order from the server, then routes to a checkout path chosen by payType. A
     * third_party_channel_id of 0 or less sends no third-party channel and leaves
     * webCheckoutchannelType unchanged, so every caller shown, which passes 0, keeps the previous
     * value.
     */
    private void doPayGoogleReal(int third_party_channel_id) {
        // The sku type is saved before the order request, so it is already stored whichever way
        // the response goes.
        MKSharedPreferencesUtil.setParam(context, "SkuType", productSkuType) ;
        MKGooglePayGetOrderMethod method = new MKGooglePayGetOrderMethod();
        method.account = adid;
        if (third_party_channel_id > 0) {
            method.third_party_channel_id = String.valueOf(third_party_channel_id);
            webCheckoutchannelType = String.valueOf(third_party_channel_id);
        }
        // current_country is sent only on the aggregate route, and null becomes "".
        if (payType == webAggregatePayType && mkGoogleOrderInfo != null) {
            method.current_country = (mkGoogleOrderInfo.getCurrentCountry() != null) ? mkGoogleOrderInfo.getCurrentCountry() : "";
        }
        method.postGoogleOrder(mkGoogleOrderInfo, new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "==payGoogle==" + response);
                JSONObject repont = null;
                try {
                    repont = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (repont != null) {
                    if (repont.optInt("error") != 0) {
                        clearPaySecureFlag();
                        // googlePayDoneListener is not null-checked on this path, unlike in
                        // onFailure, so a listener must be set before payment starts.
                        googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                        return;
                    }
                    JSONObject data = repont.optJSONObject("data");
                    if (data == null) {
                        clearPaySecureFlag();
                        googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                        return;
                    }

                    pay_channel_order_id = data.optString("order_id");
                    order_token = data.optString("order_token");
                    MKSharedPreferencesUtil.setParam(context, "order_token", order_token) ;
                    MKSharedPreferencesUtil.setParam(context, "pay_channel_order_id", pay_channel_order_id) ;
                    //标识补单
                    MKSharedPreferencesUtil.setParam(context, "isBudan", true);
                    if (onSubmitTADataListener != null) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("mj_product_id", mkGoogleOrderInfo.getProduct_id());
                            json.put("mj_receipt_id", pay_channel_order_id);
                            json.put("mj_num", mkGoogleOrderInfo.getPrice());
                            json.put("mj_u8_order_id", mkGoogleOrderInfo.getGame_order_id());
                            json.put("mj_payment", payType);
                            onSubmitTADataListener.submitTAUserInfo(0, "mj_order_init", json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject payChannelInfo = data.optJSONObject("pay_channel_info");
                    //聚合支付
                    if (payType == webAggregatePayType && payChannelInfo != null) {
                        MKLogger.i(TAG, "thrid payGoogle==" + payChannelInfo.toString());
                        String zfBaseUrl = data.optString("zf_base_url");
                        // payChannelInfo is already known to be non-null here, so the ternary
                        // always takes the optString path.
                        webCheckoutToken = payChannelInfo != null ? payChannelInfo.optString("token") : "";
                        webCheckoutOrderId = payChannelInfo.optString("order_id");
                        webCheckoutProjectId = payChannelInfo.optString("project_id");
                        MKLogger.i(TAG, "webCheckoutOrderId" + webCheckoutOrderId + ",webCheckoutProjectId" + webCheckoutProjectId);
                        launchWebCheckout(context, zfBaseUrl);
                    } else if (payType != webAggregatePayType && payChannelInfo != null) {
                        MKLogger.i(TAG, "webCheckout payGoogle==" + payChannelInfo.toString());
                        String token = payChannelInfo.optString("token");
                        initGooglePay(context, productSkuType, token, pay_channel_order_id);
                    } else if (payType == 14) {
                        // For type 14 the server's pay_channel_order_id is passed in the sku-type
                        // position and productSkuType is not used.
                        String sku_type = data.optString("pay_channel_order_id");
                        initGooglePay(context, sku_type, mkGoogleOrderInfo.getProduct_id(), pay_channel_order_id);
                    } else if(payType == 6){
                        String order_product = data.optString("pay_channel_order_id") + "_" + data.optString("order_id");
                        initGooglePay(context, productSkuType, mkGoogleOrderInfo.getProduct_id(), order_product);
                    }else if (payType == 19
                            || payType == 20) {
                        String order_product = data.optString("order_token") + "_" +  data.optString("order_id");
                        initGooglePay(context, productSkuType, mkGoogleOrderInfo.getProduct_id(), order_product);
                    } else {
                        initGooglePay(context, productSkuType, mkGoogleOrderInfo.getProduct_id(), pay_channel_order_id);
                    }
                } else {
                    // An unparseable response only removes the secure flag and sends no callback
                    // to the listener.
                    clearPaySecureFlag();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKLogger.i(TAG, error.toString());
                clearPaySecureFlag();
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                }
            }
        });
    }

    /**
     * Window flags must change on the UI thread, so this posts to the activity. It captures
     * context now, so a later change to the static field does not affect this call. Errors are
     * only logged, and a null context makes the call do nothing.
     */
    private void setPaySecureFlag(final boolean enabled) {
        final Activity activity = context;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (enabled) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                } catch (Exception error) {
                    MKLogger.i(TAG, "setPaySecureFlag error: " + error);
                }
            }
        });
    }

    private void clearPaySecureFlag() {
        setPaySecureFlag(false);
    }

}
