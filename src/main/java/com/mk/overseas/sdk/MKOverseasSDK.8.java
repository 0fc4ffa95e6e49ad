package com.mk.overseas.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.browser.customtabs.CustomTabsIntent;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnGoogleProductListener;
import com.mk.overseas.sdk.api.OnGoogleSubsRecoverListener;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.api.MKGooglePayOrderVerifyMethod;
import com.mk.overseas.sdk.http.api.MKGooglePayRecoverOrderMethod;
import com.mk.overseas.sdk.http.api.MKOrderCheckMethod;
import com.mk.overseas.sdk.http.api.MKWebPayTrackMethod;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.pay.MKOverseasPayListener;
import com.mk.overseas.sdk.ui.MKLoadingDialog;
import com.mk.overseas.sdk.ui.MKRecoverSuccessTipActivity;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *  gms核心聚合SDK
 *  支持GooglePlay谷歌官方应用内支付
 ***/

public class MKOverseasSDK {
    private static String TAG = "MKOverseasSDK";

    private static Activity context;

    private MKLoadingDialog webCheckoutPayLoadingDialog;
    private String serverID;
    private MKGoogleOrderInfo googleOrderInfo;
    private String order_token = "";

    private Boolean isOrderPaySuccess;
    private int orderPayCheckNum;

    private OnGooglePayDoneListener googlePayDoneListener;
    private OnGoogleSubsRecoverListener recoverDoneListener;

    private MKGoogleRecoverInfo mkGoogleRecoverInfo;

    private OnGoogleProductListener onGoogleProductListener;
    private JSONArray productJSONArray;

    private int channelPayType;
    private int webAggregatePayType;
    private int payType;
    private Boolean isFirst;
    private boolean isWebCheckoutOrderPolling;
    private String webCheckoutOrderId;
    private String webCheckoutProjectId;
    private String webCheckoutToken;
    private String webCheckoutchannelType;
    private String pay_channel_order_id;
    /**
     * Blocks touches on the host window and shows a loading dialog while a request runs. Passing
     * false undoes both. The work runs on the UI thread because window flags and dialogs need it.
     */
    private void setPayTouchDisabled(final boolean disabled) {
        final Activity act = MKOverseasSDK.getContext();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (act.isFinishing()) {
                    return;
                }
                if (disabled) {
                    act.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Reuses a dialog that is already showing, so repeated disable calls do not
                    // stack dialogs.
                    if (webCheckoutPayLoadingDialog == null || !webCheckoutPayLoadingDialog.isShowing()) {
                        webCheckoutPayLoadingDialog = new MKLoadingDialog(act);
                        webCheckoutPayLoadingDialog.show();
                    }
                } else {
                    act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (webCheckoutPayLoadingDialog != null && webCheckoutPayLoadingDialog.isShowing()) {
                        webCheckoutPayLoadingDialog.dismiss();
                    }
                    // Cleared even when not showing, so the next disable builds a fresh dialog for
                    // the current activity.
                    webCheckoutPayLoadingDialog = null;
                }
            }
        });
    }

    /**
     * The problem dialog cannot be dismissed by back or by touching outside. Each of its three
     * buttons closes it, so the user must pick one.
     */
    private void showWebCheckoutCanceledDialog(final int payResult) {
        final Activity act = MKOverseasSDK.getContext();
        if (act == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                View dialogView = LayoutInflater.from(act).inflate(
                        MKResourceUtil.getLayout(act, "mk_web_checkout_problem_dialog"), null);
                final AlertDialog dialog = new AlertDialog.Builder(act).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // show() comes before the window is sized and the content is set, so the layout
                // values are applied to a window that already exists.
                dialog.show();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    // Width is 80% of the screen in portrait and 50% in landscape. For example, a
                    // 1080 px wide portrait screen gives a 864 px dialog.
                    float widthRatio = 0.8F;
                    if (act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        widthRatio = 0.5F;
                    }
                    int dialogWidth = (int) (act.getResources().getDisplayMetrics().widthPixels * widthRatio);
                    dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dialog.setContentView(dialogView);
                View closeButton = dialogView.findViewById(
                        MKResourceUtil.getId(act, "mk_web_checkout_dialog_close"));
                View contactButton = dialogView.findViewById(
                        MKResourceUtil.getId(act, "mk_web_checkout_dialog_contact"));
                View changeButton = dialogView.findViewById(
                        MKResourceUtil.getId(act, "mk_web_checkout_dialog_change"));
                if (closeButton != null) {
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (googlePayDoneListener != null) {
                                googlePayDoneListener.payDoneCallBack(payResult, googleOrderInfo);
                            }
                        }
                    });
                }
                if (contactButton != null) {
                    contactButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The contact action still passes the original failure result to the
                            // game after opening the conversation.
                            showConversation();
                            if (googlePayDoneListener != null) {
                                googlePayDoneListener.payDoneCallBack(payResult, googleOrderInfo);
                            }
                        }
                    });
                }
                if (changeButton != null) {
                    changeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Switches back to the channel type given at init and retries payment.
                            // No result is sent to the listener here, since the retried payment
                            // will report its own.
                            payType = channelPayType;
                            doPayGoogleReal(0);
                        }
                    });
                }
            }
        });
    }

    /**
     * Single exit for web checkout tracking. It clears the polling flag, restores touch and clears
     * the secure flag before reporting. With showProblemDialog the listener is only told later,
     * from a dialog button.
     */
    private void endWebCheckoutOrderRequest(int payResult, boolean showProblemDialog) {
        isWebCheckoutOrderPolling = false;
        setPayTouchDisabled(false);
        clearPaySecureFlag();
        if (showProblemDialog) {
            showWebCheckoutCanceledDialog(payResult);
        } else if (googlePayDoneListener != null) {
            googlePayDoneListener.payDoneCallBack(payResult, googleOrderInfo);
        }
    }

    private void requestWebCheckoutOrderOnce() {
        // Guards against a second track request while one is pending. endWebCheckoutOrderRequest
        // clears the flag on every outcome.
        if (isWebCheckoutOrderPolling) {
            MKLogger.i(TAG, "==webCheckout paytrack== already requesting");
            return;
        }
        // Without the order id, project id and token the request cannot be made. This is reported
        // as a failure (3) with no dialog, because no web payment was tracked.
        if (TextUtils.isEmpty(webCheckoutOrderId)
                || TextUtils.isEmpty(webCheckoutProjectId)
                || TextUtils.isEmpty(webCheckoutToken)) {
            endWebCheckoutOrderRequest(3, false);
            return;
        }
        // The flag is set before the async call, so a re-entry during the request returns early.
        isWebCheckoutOrderPolling = true;
        setPayTouchDisabled(true);
        MKWebPayTrackMethod method = new MKWebPayTrackMethod();
        method.order_id = webCheckoutOrderId;
        method.mk_order_id = pay_channel_order_id;
        method.project_id = webCheckoutProjectId;
        method.pay_token = webCheckoutToken;
        method.webzf_type = webCheckoutchannelType;
        method.postCheckWebZFGate(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "==webCheckout paytrack== " + response);
                try {
                    JSONObject root = new JSONObject(response);
                    if (root.optInt("error") != 0) {
                        endWebCheckoutOrderRequest(3, true);
                        return;
                    }
                    JSONObject data = root.optJSONObject("data");
                    if (data == null) {
                        endWebCheckoutOrderRequest(3, true);
                        return;
                    }
                    String status = data.optString("status", "").trim();
                    // Only "done" or "paid" counts as success, compared without case after
                    // trimming. Any other status, including an empty one, shows the problem
                    // dialog.
                    if ("done".equalsIgnoreCase(status) || "paid".equalsIgnoreCase(status)) {
                        endWebCheckoutOrderRequest(1, false);
                    } else {
                        endWebCheckoutOrderRequest(3, true);
                    }
                } catch (JSONException e) {
                    endWebCheckoutOrderRequest(3, true);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MKLogger.i(TAG, "==webCheckout paytrack== onFailure " + (e != null ? e.toString() : ""));
                endWebCheckoutOrderRequest(3, true);
            }
        });
    }

    public void payGoogleRecover(Activity activity, MKGoogleRecoverInfo info,
            OnGoogleSubsRecoverListener recoverDoneListener) {
        this.recoverDoneListener = recoverDoneListener;
        // The listener is stored before the double-click check, so a fast repeat still replaces it
        // but starts no recovery.
        if (MKCommonUtil.isFastDoubleRecoverClick()) {
            return;
        }
        initGoogleRecover(activity, "subs", info);
    }

    public void initGoogleProductList(Context context, String skuType) {
        MKOverseasPay.getInstance().initGoogleBudanList(context, skuType);
    }

    /***
     * @Description 调用支付之前的sdk初始化方法，供游戏端调用，必接
     *
     * @param activity
     * @return void
     */
    public void initGoogleServer(Activity activity) {

        MKOverseasPay.getInstance().initPay(activity, new MKOverseasPayListener() {//初始化GMS

            @Override
            public void initSuccess(int type) {
                // payType may change per purchase, as with the change button. channelPayType keeps
                // the value from init.
                payType = type;
                channelPayType = type;
            }

            @Override
            public void productCallback(final String productList) {
                try {
                    JSONArray productJson = new JSONArray(productList);
                    productJSONArray = productJson;
                    // Throws a NullPointerException if product data arrives before
                    // getGoogleProductList has set the listener.
                    onGoogleProductListener.productCallback(productJSONArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void recoverCallback(final String list,final String history) {
                mkGooglePayRecoverOrder(list);

            }

            @Override
            public void paySuccessCallback(int status, String order_id, String transaction_id, String receipt_data, String receipt_signature, String payToken, long payTime) {
                clearPaySecureFlag();
                // Types 8 and the web aggregate type report success directly without server
                // verification. Other types post the receipt through mkGooglePay.
                if (payType == 8 || payType == webAggregatePayType) {
                    googlePayDoneListener.payDoneCallBack(1, getGoogleOrderInfo());
                } else {
                    mkGooglePay(status, order_id, transaction_id, receipt_data, receipt_signature, payToken, payTime);
                }
            }

            @Override
            public void payBudanSuccessCallback(String receipt_data, String receipt_signature, long payTime) {//单独处理补单
                mkGooglePayCheck(receipt_data, receipt_signature, payTime);
            }

            @Override
            public void payFailCallback() {
                clearPaySecureFlag();
                googlePayDoneListener.payDoneCallBack(3, getGoogleOrderInfo());
            }

            @Override
            public void payCancelCallback() {
                clearPaySecureFlag();
                googlePayDoneListener.payDoneCallBack(2, getGoogleOrderInfo());
            }

            @Override
            public void payOrderCheck() {
                clearPaySecureFlag();
                mkPayOrderCheck();
            }
        });
    }

    /***
     * @Description gms补单初始化接口
     *
     * @return void
     */
    public void getBudanList() {
        MKLogger.i(TAG, "getBudanList" + isFirst);
        // isFirst is a Boolean that is never given a value here, so unboxing it throws until it is
        // set. Once true, it gives a single run of the make-up order list.
        if (isFirst) {
            isFirst = false;
            MKLogger.i(TAG, "补单列表");
            initGoogleProductList(context, (String) MKSharedPreferencesUtil.getParam(context, "SkuType", "inapp"));
        }
    }

    /***
     * @Description 由<br/>
     * {@link #initGoogleServer(Activity activity)}
     * 接口回调初始化完成后再调用此接口进行商品列表的获取
     *
     * @return void
     */
    public void getGoogleProductList(String server_id,Context context, OnGoogleProductListener onGoogleProductListener) {

        serverID = server_id;
        this.onGoogleProductListener = onGoogleProductListener;
        // Type 8 goes through payGoogleXS and type 14 asks for products with null lists. Only
        // other types read the cached SKU list.
        if (channelPayType == 8) {
            payGoogleXS(server_id);
            return;
        }

        if (channelPayType == 14) {
            MKOverseasPay.getInstance().initGoogleProductList(context, null, null);
            return;
        }
        String productJson = (String) MKSharedPreferencesUtil.getParam(context, "SKuList", "");
        MKLogger.i(TAG, "订单列表" + productJson);
        try {
            JSONArray array = new JSONArray(productJson);
            ArrayList<String> inappList = new ArrayList<>();
            ArrayList<String> subList = new ArrayList<>();
            ArrayList<String> oemList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Product type "1" is sorted as in-app and "3" as a subscription. Other types are
                // skipped.
                if ("1".equals(item.optString("product_type"))) {
                    inappList.add(item.optString("product_id"));
                } else if ("3".equals(item.optString("product_type"))) {
                    subList.add(item.optString("product_id"));
                }
            }
            MKOverseasPay.getInstance().initGoogleProductList(context, inappList, subList);

        } catch (Exception e) {

        }

    }

    private void launchWebCheckout(Activity activity, String payUrl) {
        if (activity == null || TextUtils.isEmpty(payUrl)) {
            clearPaySecureFlag();
            if (googlePayDoneListener != null) {
                googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
            }
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the pay URL in a Custom Tab. Its result is not reported here. It is expected to
        // come from web tracking.
        customTabsIntent.launchUrl(activity, Uri.parse(payUrl));
        clearPaySecureFlag();
    }

    private void initGooglePay(Activity activity, String receiptData, String goodsId, String cpParam) {
        clearPaySecureFlag();
        String uid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        MKOverseasPay.getInstance().googlePay(activity, receiptData, goodsId, cpParam, uid);
    }


    private void initGoogleRecover(Activity activity, String skuType, MKGoogleRecoverInfo mkGoogleRecoverInfo) {
        this.mkGoogleRecoverInfo = mkGoogleRecoverInfo;
        MKOverseasPay.getInstance().initGoogleRecover(activity, skuType);
    }

    /*补单**/
    public void mkGooglePayCheck(String receipt_data, String receipt_signature, long payTime) {
        MKGooglePayOrderVerifyMethod method = new MKGooglePayOrderVerifyMethod();
        method.receipt_data = receipt_data;
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.pay_time = payTime + "";
        method.status = "1";
        method.user_name = getInstance().getAccount();
        method.receipt_signature = receipt_signature;
        method.server_id = getInstance().getServerID() + "";
        method.postOrder(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.i(TAG, s);
                // true marks this consume as coming from the make-up order path, and false is
                // passed from the normal path.
                MKOverseasPay.getInstance().MKConsumePuchase(true);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.i(TAG, e.toString());
                if (getInstance().getGooglePayDoneListener() != null) {//上报失败回调
                    getInstance().getGooglePayDoneListener().payDoneCallBack(3, getInstance().getGoogleOrderInfo());
                }
            }

        });

    }
    /*通用**/
    public void mkGooglePay(int status, String order_id, String transaction_id, String receipt_data, String receipt_signature, String payToken, long payTime) {

        MKGooglePayOrderVerifyMethod method = new MKGooglePayOrderVerifyMethod();
        method.receipt_data = receipt_data;
        method.order_token=(String) MKSharedPreferencesUtil.getParam(context, "order_token", "");
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.order_id = order_id;
        method.transaction_id = transaction_id;
        method.pay_time = payTime + "";
        // Reverses the status codes for the server. 0 from the pay layer is sent as "1" (success),
        // 1 is sent as "0" (failure), and any other value passes through.
        if (status == 0) {
            method.status = "1";//支付成功
        } else if (status == 1) {
            method.status = "0";//支付失败
        } else {
            method.status = status + "";
        }
        method.pay_token = payToken;
        // For type 19 the pay token is sent as the order token, replacing the stored one, and
        // pay_token is left empty.
        if (payType == 19){
            method.order_token = payToken;
            method.pay_token = "";
        }
        method.user_name = getInstance().getAccount();
        method.receipt_signature = receipt_signature;
        method.server_id = getInstance().getServerID() + "";

        method.postOrder(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.i(TAG, s);
                // Consumes after any HTTP success, before the error field is checked, so a
                // purchase rejected by the server is still consumed.
                MKOverseasPay.getInstance().MKConsumePuchase(false);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    Log.i(TAG, "==" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A body that is not JSON reaches no callback. The listener is used here without a
                // null check, unlike in onFailure.
                if (jsonObject != null) {
                    if (jsonObject.optInt("error") != 0) {//上报失败回调
                        getInstance().getGooglePayDoneListener().payDoneCallBack(3, getInstance().getGoogleOrderInfo());
                    } else {//上报成功回调
                        getInstance().getGooglePayDoneListener().payDoneCallBack(1, getInstance().getGoogleOrderInfo());
                    }
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.i(TAG, e.toString());
                if (getInstance().getGooglePayDoneListener() != null) {//上报失败回调
                    getInstance().getGooglePayDoneListener().payDoneCallBack(3, getInstance().getGoogleOrderInfo());
                }
            }

        });


    }

    public void mkGooglePayRecoverOrder(String receipt_data) {
        MKGooglePayRecoverOrderMethod method = new MKGooglePayRecoverOrderMethod();
        method.receipt_data = receipt_data;
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.postGoogleRecoverOrder(mkGoogleRecoverInfo, new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    MKLogger.i(TAG, "==" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // Reports the server error code, where 0 means success. The success screen is
                    // opened only for code 0.
                    recoverDoneListener.OnRestoreCallback(jsonObject.optInt("error"));
                }
                if (jsonObject != null && jsonObject.optInt("error")==0){
                    Intent intent = new Intent();
                    intent.setClass(context, MKRecoverSuccessTipActivity.class);
                    // NEW_TASK is needed because the static context may not be usable as a plain
                    // activity launch source.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MKLogger.i(TAG, "上报失败");
                // 10001 is the code used here for a network failure of the recovery report.
                recoverDoneListener.OnRestoreCallback(10001);

            }

        });
    }

    public void mkPayOrderCheck() {
        // Reset at the start of every poll, so the flag only reflects the response being handled
        // now.
        isOrderPaySuccess = false;
        // Counts every status poll, and nothing shown resets it, so the limit of 4 spans all
        // checks made on this instance. With a fresh counter, polls 1 to 4 reschedule and poll 5
        // ends the check with a cancel result, about 12 seconds after the first.
        orderPayCheckNum++;
        MKOrderCheckMethod checkMethod = new MKOrderCheckMethod();
        checkMethod.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        checkMethod.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        checkMethod.order_id = pay_channel_order_id;
        checkMethod.postOrder(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("error") == 0) {
                        JSONObject object1 = object.optJSONObject("data");
                        if (object1 != null) {
                            JSONObject object2 = object1.optJSONObject("order_info");
                            // optJSONObject returns null when "order_info" is absent, so this line
                            // throws and the surrounding catch only handles JSONException.
                            MKLogger.i(TAG, "payGoogle==" + object2.toString());
                            int charge_status = object2.optInt("charge_status");
                            // Charge statuses 3, 4 and 5 all count as paid. Any other value leads
                            // to another poll, or to a cancel result once the limit is passed.
                            if (charge_status == 3 || charge_status == 4 || charge_status == 5) {
                                isOrderPaySuccess = true;
                            }
                            if (!isOrderPaySuccess) {
                                if (orderPayCheckNum <= 4) {
                                    // This Handler binds to the looper of the calling thread, so
                                    // the callback thread needs a looper. Each retry waits 3000
                                    // ms.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mkPayOrderCheck();
                                        }
                                    }, 3000);
                                } else {
                                    if (googlePayDoneListener != null) {
                                        googlePayDoneListener.payDoneCallBack(2, googleOrderInfo);
                                    }
                                }
                            } else {
                                if (googlePayDoneListener != null) {
                                    googlePayDoneListener.payDoneCallBack(1, googleOrderInfo);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }
        });

    }
}
