package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mk.overseas.sdk.api.OnAccountVirtualCoinNumListener;
import com.mk.overseas.sdk.api.OnFirebaseTokenListener;
import com.mk.overseas.sdk.api.OnGoogleCommentListener;
import com.mk.overseas.sdk.api.OnInitUserSurverListener;
import com.mk.overseas.sdk.api.OnRefreshPhoneCodeUIListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAccountInfoMethod;
import com.mk.overseas.sdk.http.api.MKEmailGetCodeMethod;
import com.mk.overseas.sdk.http.api.MKPushTokenCommitMethod;
import com.mk.overseas.sdk.http.api.MKUserSurveyInitMethod;
import com.mk.overseas.sdk.ui.MKAccountCancelAgainTipActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelCompleteActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelPrivacyActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelRoleInfoActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelTipActivity;
import com.mk.overseas.sdk.ui.MKCodeVerifyWeb;
import com.mk.overseas.sdk.ui.MKEmailPsdActivity;
import com.mk.overseas.sdk.ui.MKEmailRetrievePsdActivity;
import com.mk.overseas.sdk.ui.MKEmailTipActivity;
import com.mk.overseas.sdk.ui.MKPostNotificationActivity;
import com.mk.overseas.sdk.ui.MKUserPayActivity;
import com.mk.overseas.sdk.ui.MKUserVirtualCoinActivity;
import com.mk.overseas.sdk.ui.MKUserVirtualCoinDescActivity;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.navercorp.nng.android.sdk.NNGLink;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods use the static context to start screens and to read stored preferences, so it must
 * hold a live Activity before any of them are called. Every screen is started with
 * FLAG_ACTIVITY_NEW_TASK.
 */
public class MKOverseasSDK {

    private static String TAG = "MKOverseasSDK";

    /**
     * Activity
     */
    private static Activity context;
    private OnFirebaseTokenListener onFirebaseTokenListener;
    private OnSubmitTADataListener onSubmitTADataListener;

    public void goEmailPsdActivity(String account, String code){
        Intent itt = new Intent();
        itt.setClass(context, MKEmailPsdActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra keys here must match the keys that MKEmailPsdActivity reads.
        itt.putExtra("email_account", account);
        itt.putExtra("email_code", code);
        context.startActivity(itt);
    }

    public void goEmailRetrievePsdActivity(){
        // Both flags are set before the screen starts, marking this flow as password retrieval and
        // not account password entry.
        isRetrievePsd = true;
        isAccountPsd = false;
        Intent itt = new Intent();
        itt.setClass(context, MKEmailRetrievePsdActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }
    public void goEmailTipActivity(int tip_type){
        Intent itt = new Intent();
        itt.setClass(context, MKEmailTipActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itt.putExtra("tip_type", tip_type);
        context.startActivity(itt);
    }

    public void goAccountCancelPriActivity(){
        Intent itt = new Intent();
        itt.setClass(context, MKAccountCancelPrivacyActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goAccountCancelRoleInfoActivity(){
        Intent itt = new Intent();
        itt.setClass(context, MKAccountCancelRoleInfoActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goAccountCancelAgainTipActivity(){
        Intent itt = new Intent();
        itt.setClass(context, MKAccountCancelAgainTipActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goAccountCancelCompleteActivity(){
        Intent itt = new Intent();
        itt.setClass(context, MKAccountCancelCompleteActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goAccountCancelTipActivity(){
        Intent itt = new Intent();
        itt.setClass(context, MKAccountCancelTipActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goCodeVerifyActivity(String emailAccount){
        Intent itt = new Intent();
        itt.setClass(context, MKCodeVerifyWeb.class);
        itt.putExtra("emailAccount",emailAccount);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    /**
     * The extra names, including the spelling "virtuaCoin", must match the keys that
     * MKUserPayActivity reads.
     */
    public void goUserPayActivity(String product_id, double price,final String virtuaCoinName, int virtuaCoinPrice, int virtuaCoinNum) {
        Intent itt = new Intent();
        itt.setClass(context, MKUserPayActivity.class);
        itt.putExtra("virtuaCoinName",virtuaCoinName);
        itt.putExtra("price",price);
        itt.putExtra("product_id",product_id);
        itt.putExtra("virtuaCoinPrice",virtuaCoinPrice);
        itt.putExtra("virtuaCoinNum",virtuaCoinNum);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goUserVirtualCoinDescActivity(String desc) {
        Intent itt = new Intent();
        itt.setClass(context, MKUserVirtualCoinDescActivity.class);
        itt.putExtra("desc",desc);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goUserVirtualCoinListActivity(int virtual_coin_num, String virtual_coin_name, String virtual_coin_icon, String desc) {
        Intent itt = new Intent();
        itt.setClass(context, MKUserVirtualCoinActivity.class);
        itt.putExtra("virtual_coin_num",virtual_coin_num);
        itt.putExtra("virtual_coin_name",virtual_coin_name);
        itt.putExtra("virtual_coin_icon",virtual_coin_icon);
        itt.putExtra("desc",desc);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void goPostNotifications() {
        Log.d(TAG, "goPostNotificationsActivity");
        // The prompt only applies from Android 13 (TIRAMISU) onward, where notifications need the
        // runtime POST_NOTIFICATIONS permission; older systems and apps that already hold the
        // permission return without showing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                //没有通知权限，处理跳转
                long millis = System.currentTimeMillis();
                long secondMillis = 24 * 60 * 60 * 1000L;
                // This rounds the current time down to the start of its day, measured from the
                // epoch in UTC rather than local time. For example, millis = 1,000,000,000,000 and
                // secondMillis = 86,400,000 give zeroMillis = 999,993,600,000.
                long zeroMillis = (millis / secondMillis) * secondMillis;
                // The default is the current time on purpose. If nothing has been stored yet,
                // saveCurrent comes back equal to millis, and the check below reads that as a
                // first run.
                long saveCurrent = (long) MKSharedPreferencesUtil.getParam(context, "mk_post_notice_time", millis);
                int saveNum = (int) MKSharedPreferencesUtil.getParam(context, "mk_post_notice_num", 0);

                Log.d(TAG, "saveCurrent=" + saveCurrent);
                Log.d(TAG, "current=" + millis);
                Log.d(TAG, "zero=" + zeroMillis);

                // This is true only when no prompt time has been stored. The first prompt records
                // the time and a count of 1, then opens the prompt screen.
                if (millis == saveCurrent) {
                    //第一次安装应用
                    MKSharedPreferencesUtil.setParam(context, "mk_post_notice_time", millis);
                    MKSharedPreferencesUtil.setParam(context, "mk_post_notice_num", saveNum + 1);
                    goPostNotificationsActivity();
                    return;
                }

                // Both bounds are inclusive. A stored time anywhere inside today's UTC day means
                // no second prompt today.
                if ((saveCurrent >= zeroMillis) && (saveCurrent <= (zeroMillis + secondMillis))) {
                    //记录在今天，什么都不做
                    return;
                }

                // Inside a 7-day window, counted from the stored time, further prompts are allowed
                // while the count is below 2. This window never moves the stored time forward, so
                // the week stays anchored to its first prompt.
                if ((millis - saveCurrent) < (7 * 24 * 60 * 60 * 1000L)) {
                    //记录在7天内
                    if (saveNum < 2) {
                        //每周可记录两次
                        MKSharedPreferencesUtil.setParam(context, "mk_post_notice_num", saveNum + 1);
                        goPostNotificationsActivity();
                        return;
                    }
                } else {
                    //时间超过7天，第一次提示
                    MKSharedPreferencesUtil.setParam(context, "mk_post_notice_time", millis);
                    MKSharedPreferencesUtil.setParam(context, "mk_post_notice_num", 1);
                    goPostNotificationsActivity();
                    return;
                }
            } else {
                //有通知权限，什么都不做
                return;
            }
        } else {
            //不是android13以上系统，什么都不做
            return;
        }

    }

    public void goPostNotificationsActivity() {
        Intent itt = new Intent();
        itt.setClass(context, MKPostNotificationActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }

    public void codeSend(String open_id, String ticket, String randstr) {
        MKEmailGetCodeMethod method = new MKEmailGetCodeMethod();
        method.open_id = open_id;
        method.ticket = ticket;
        method.randstr = randstr;
        method.post(new MKLoadingHandler(context) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MKLogger.i(TAG, "getEmailCode:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.optInt("error");
                    // An error value of 0 means the code was sent, and the UI refresh runs only if
                    // a listener is set. Any other error value, or a body that is not JSON, shows
                    // the send-limit message.
                    if (0 == error) {
                        if(null != onRefreshPhoneCodeUIListener){
                            onRefreshPhoneCodeUIListener.refreshUI();
                        }
                    } else {
                        mkToast(context, context.getResources().getString(MKResourceUtil.getString(context, "mk_email_code_send_limit_tv"))).show();
                    }
                } catch (JSONException e) {
                    mkToast(context, context.getResources().getString(MKResourceUtil.getString(context, "mk_email_code_send_limit_tv"))).show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A transport failure shows a network error, not the send-limit message.
                mkToast(context, context.getResources().getString(MKResourceUtil.getString(context, "mk_network_error"))).show();
            }
        });
    }

    private List<String> emailAccountList;
    public void addEmailAccountList(String account) {
        MKLogger.i(TAG, "addEmailAccountList:" + account);
        String emailAccountListSave = (String) MKSharedPreferencesUtil.getParam(context, "email_account_list", "");
        if (null == emailAccountListSave || emailAccountListSave.length() == 0) {
            emailAccountList = new ArrayList<>();
        } else {
            MKLogger.i(TAG, "emailAccountListSave:" + emailAccountListSave);
            String str = emailAccountListSave.substring(1, emailAccountListSave.length() - 1);
            String[] strs = str.replaceAll("\\s", "").split(",");
            // Arrays.asList returns a fixed-size list, and add(0, ...) on it would throw. That is
            // why it is copied into an ArrayList next.
            emailAccountList = Arrays.asList(strs);
        }
        //new一个新的ArrayList，防止出错
        emailAccountList = new ArrayList<>(emailAccountList);
        // The new account goes in front so that it becomes the most recent entry. The
        // de-duplication below keeps the first occurrence, so a re-added account moves to the
        // front instead of appearing twice. For example, [b, a] plus a becomes [a, b].
        emailAccountList.add(0, account);
        Set<String> set = new HashSet<>();
        List<String> uniqueList = new ArrayList<>();
        for (String item : emailAccountList) {
            if (set.add(item)) {
                uniqueList.add(item);
            }
        }
        emailAccountList.clear();
        emailAccountList.addAll(uniqueList);
        // The list is saved in List.toString form, which is the same format the parsing above
        // expects to read back.
        MKSharedPreferencesUtil.setParam(context, "email_account_list", emailAccountList.toString());
        String emailAccountListSave1 = (String) MKSharedPreferencesUtil.getParam(context, "email_account_list", "");
        MKLogger.i(TAG, "emailAccountListSave1:" + emailAccountListSave1);
    }

    private Boolean isRetrievePsd;
    private Boolean isAccountPsd;
    private int userSurveyOpen;
    private String roleID;
    private String serverID;
    private String survryCallbackUrl;

    /**
     * 获取用户调研问卷开关
     *
     * @param role_id      角色ID
     * @param server_id    服务器ID
     * @param callback_url 问卷调查结束后的回调url
     */
    public void isUserSurveyOpen(String role_id, String server_id, String callback_url, OnInitUserSurverListener onInitUserSurverListener) {
        // The role, server and callback URL are stored before the request, so they are kept even
        // when the request fails.
        serverID = server_id;
        roleID = role_id;
        survryCallbackUrl = callback_url;
        MKUserSurveyInitMethod method = new MKUserSurveyInitMethod();
        method.role_id = role_id;
        method.server_id = server_id;
        method.callbackUrl = callback_url;
        String uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.uuid = uuid;
        method.post(new MKAsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error) {
                MKLogger.i(TAG,error.toString());
                super.onFailure(error);
                if(null != onInitUserSurverListener){
                    onInitUserSurverListener.initUserSurver(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MKLogger.i(TAG, "==isUserSurveyOpen==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.optInt("error");
                    // The listener receives true only when error is 0, data is present and is_open
                    // equals 1. Every other outcome, including a parse failure or a network
                    // failure, reports false.
                    if (0 != error) {
                        if(null != onInitUserSurverListener){
                            onInitUserSurverListener.initUserSurver(false);
                        }
                        return;
                    }
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    if (null == dataJson) {
                        if(null != onInitUserSurverListener){
                            onInitUserSurverListener.initUserSurver(false);
                        }
                        return;
                    }
                    //是否打开账号问卷，1：是 0：否
                    userSurveyOpen = dataJson.optInt("is_open");
                    if(userSurveyOpen == 1){
                        if(null != onInitUserSurverListener){
                            onInitUserSurverListener.initUserSurver(true);
                        }
                    }else{
                        if(null != onInitUserSurverListener){
                            onInitUserSurverListener.initUserSurver(false);
                        }
                    }
                } catch (JSONException e) {
                    if(null != onInitUserSurverListener){
                        onInitUserSurverListener.initUserSurver(false);
                    }
                }
            }
        });
    }

    /**
     * 获取账户虚拟币信息
     */
    public void getAccountVirtualCoinNum(OnAccountVirtualCoinNumListener onAccountVirtualCoinNumListener) {
        MKAccountInfoMethod method = new MKAccountInfoMethod();
        String uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.uuid = uuid;
        String token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.token = token;
        method.post(new MKAsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                if(null != onAccountVirtualCoinNumListener){
                    onAccountVirtualCoinNumListener.getAccountVirtualCoinNumFail();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MKLogger.i(TAG, "getAccountVirtualCoinNum:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.optInt("error");
                    if (0 != error) {
                        if(null != onAccountVirtualCoinNumListener){
                            onAccountVirtualCoinNumListener.getAccountVirtualCoinNumFail();
                        }
                        return;
                    }
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    if (null == dataJson) {
                        if(null != onAccountVirtualCoinNumListener){
                            onAccountVirtualCoinNumListener.getAccountVirtualCoinNumFail();
                        }
                        return;
                    }

                    // getInt and getString throw JSONException when a key is missing or has the
                    // wrong type. That exception lands in the catch block and reports failure, so
                    // a partial data object never reaches the listener.
                    if(dataJson.getInt("virtual_coin_open")!=1){
                        if(null != onAccountVirtualCoinNumListener){
                            onAccountVirtualCoinNumListener.getAccountVirtualCoinNumFail();
                        }
                        return;
                    }

                    int virtual_coin_num = dataJson.getInt("virtual_coin_num");
                    String virtual_coin_name = dataJson.getString("virtual_coin_name");
                    String virtual_coin_icon = dataJson.getString("virtual_coin_icon");
                    String virtual_coin_desc = dataJson.getString("virtual_coin_desc");

                    // The four fields are rebuilt into a new JSON string, so the listener receives
                    // only these keys and not the whole server response.
                    JSONObject virtualCoinNum = new JSONObject();
                    virtualCoinNum.put("virtual_coin_num", virtual_coin_num);
                    virtualCoinNum.put("virtual_coin_name", virtual_coin_name);
                    virtualCoinNum.put("virtual_coin_icon", virtual_coin_icon);
                    virtualCoinNum.put("virtual_coin_desc", virtual_coin_desc);
                    if(null != onAccountVirtualCoinNumListener){
                        onAccountVirtualCoinNumListener.getAccountVirtualCoinNumSuccess(virtualCoinNum.toString());
                    }
                } catch (JSONException e) {
                    if(null != onAccountVirtualCoinNumListener){
                        onAccountVirtualCoinNumListener.getAccountVirtualCoinNumFail();
                    }
                }
            }
        });
    }

    /*---Naver Community--*/
    public void openNaverComment(Activity context){
        Log.e(TAG,"==openNaverComment==");
        // The Naver page opens first, and the community event is reported afterwards only when a
        // TA listener is set. The three Naver methods differ only in the page they open and the
        // name_type value they report.
        NNGLink.startHome(context);
        if (onSubmitTADataListener != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mj_community_name","Naver");
                jsonObject.put("mj_community_name_type","Home");
                onSubmitTADataListener.submitTAUserInfo(0,"mj_community",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public void openNaverCommentSorry(Activity context){
        Log.e(TAG,"==openNaverCommentSorry==");
        NNGLink.startSorry(context);
        if (onSubmitTADataListener != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mj_community_name","Naver");
                jsonObject.put("mj_community_name_type","Sorry");
                onSubmitTADataListener.submitTAUserInfo(0,"mj_community",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public void openNaverCommentBoard(Activity context, int boardId){
        Log.e(TAG,"==openNaverCommentBoard==");
        NNGLink.startBoard(context,boardId);
        if (onSubmitTADataListener != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mj_community_name","Naver");
                jsonObject.put("mj_community_name_type","Board");
                onSubmitTADataListener.submitTAUserInfo(0,"mj_community",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /*---Naver Community--*/


    /**
     * 登录成功提示语
     */
    public void showWelcome(String message) {
        //恢复语言设置
        setAppLanguage(context);
        // The stored login type picks the label shown in the greeting. The values 1, 2, 6 and 8
        // have their own labels, and any other value, including the default 0, shows "MVFN".
        int loginType = (int) MKSharedPreferencesUtil.getParam(context, "third_login_type", 0);
        String loginTypeStr;
        if (loginType == 1) {
            loginTypeStr = "GOGL";
        } else if (loginType == 2) {
            loginTypeStr = "FCBK";
        } else if (loginType == 6) {
            loginTypeStr = "Email";
        }else if (loginType == 8) {
            loginTypeStr = "QooApp";
        } else {
            loginTypeStr = "MVFN";
        }
        // The app language is restored even when the message is empty. An empty or null message
        // shows no greeting.
        if (!TextUtils.isEmpty(message)) {
            View welcomeTips = LayoutInflater.from(context).inflate(MKResourceUtil.getLayout(context, "mk_welcome_tips"), null);
            TextView tv = welcomeTips.findViewById(MKResourceUtil.getId(context, "mk_tips_tv"));
            String welcome_str = context.getResources().getString(MKResourceUtil.getString(context, "mk_welcome")) + loginTypeStr + ":" + message;
            tv.setText(welcome_str);
            tv.setTextSize(14);
            welcomeTips.setPadding(10, 25, 10, 25);
            Toast t = new Toast(context);
            // The duration passed here is the raw number 2000, not the LENGTH_SHORT or LENGTH_LONG
            // constant.
            t.setDuration(2000);
            t.setView(welcomeTips);
            t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 30);
            t.show();
        }
    }

    /**
     * This builds the toast but does not show it, so the caller must call show(). The view is a
     * white centred label inside a layout that uses the mk_toast_shape background.
     */
    public Toast mkToast(Context context, String message) {
        Toast toast = new Toast(context);
        toast.setDuration(2000); // 设定Toast的显示时间
        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        LinearLayout linearLayout = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(32, 22, 32, 22);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        linearLayout.setBackgroundResource(MKResourceUtil.getDrawable("mk_toast_shape"));
        toast.setView(linearLayout);
        return toast;
    }


    public void initComment() {
        MKLogger.i(TAG, "===initComment===");
    }

    /**
     * Reports the comment reason to the TA data listener
     */
    public void goCommentActivity(String comment, OnGoogleCommentListener onGoogleCommentListener) {
        MKLogger.i(TAG, "===goCommentActivity===");
        // Nothing happens here unless a TA listener is set. The OnGoogleCommentListener argument
        // is not used in this method.
        if (onSubmitTADataListener != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mj_comment_reason", comment);
                onSubmitTADataListener.submitTAUserInfo(0, "mj_comment", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private OnRefreshPhoneCodeUIListener onRefreshPhoneCodeUIListener;

    private void initFirebaseMsg() {
        MKLogger.i(TAG, "==initFirebaseMsg==");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed token request is only logged, so neither the server nor the
                        // listener hears about it.
                        if (!task.isSuccessful()) {
                            MKLogger.i(TAG, "==initFirebaseMsg==onComplete==");
                            return;
                        }
                        // Get new FCM registration token
                        if (null != onFirebaseTokenListener) {
                            String firebase_token = task.getResult();
                            MKLogger.i(TAG, "==token==" + firebase_token);
                            MKPushTokenCommitMethod method = new MKPushTokenCommitMethod();
                            String uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
                            method.uuid = uuid;
                            String token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
                            method.token = token;
                            method.deviceToken = task.getResult();
                            // The commit result is not checked, and the listener receives the
                            // token without waiting for the upload to finish.
                            method.post(new MKAsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(String s) {
                                    super.onSuccess(s);
                                }
                            });
                            onFirebaseTokenListener.firebaseToken(task.getResult());
                        }
                    }
                });
    }

    public void commitFirebaseEvent(String setEventName, Map<String, Object> parameters) {
        MKLogger.i(TAG, "commitFirebaseEvent==" + setEventName + "==" + parameters.toString());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            // Every parameter value is sent to Analytics as a string through toString, so numeric
            // values arrive as text.
            bundle.putString(entry.getKey(), entry.getValue().toString());
        }
        firebaseAnalytics.logEvent(setEventName, bundle);
    }
    
}
