package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mk.overseas.sdk.api.OnAIHelpUnreadMessageListener;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.api.OnShareStateListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.entity.MKAIHelpInfo;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.navercorp.nng.android.sdk.NNGLink;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.FaqConfig;
import net.aihelp.config.LoginConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.config.enums.ShowConversationMoment;
import net.aihelp.event.Acknowledgment;
import net.aihelp.event.AsyncEventListener;
import net.aihelp.event.EventType;
import net.aihelp.init.AIHelpSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MKOverseasSDK {
    private static String TAG = "MKOverseasSDK";
    private static Activity context;
    private static HashMap<String, String> paramsMap = new HashMap<>();
    private CallbackManager callbackManager;
    private OnInitListener onInitListener;
    private OnLoginStateListener onLoginStateListener;
    private OnSubmitTADataListener onSubmitTADataListener;
    private String default_lang;
    private String aiHelpAppID;
    private String aiHelpDomain;
    private String aiHelpTagsLang;
    private String faqEntranceId;
    private String kfEntranceId;
    private String firebaseInstallappID;
    private OnAIHelpUnreadMessageListener onAIHelpUnreadMessageListener;
    private OnGooglePayDoneListener googlePayDoneListener;
    private String webPayBannerUrl;
    private int channelPayType;
    private int webAggregatePayType;
    private String hwPayWay;
    private int payType;
    private int bindGoogle;//whether to bind google
    private int bindFacebook;//whether to bind facebook
    private int bindEmail;//whether to bind email
    private int bindQoo;//whether to bind qoo
    private int bindType;//bind type 1:google 2:facebook
    private int delete_status;//Account deletion status 0: no deletion 1: deletion
    private MKGoogleOrderInfo googleOrderInfo;

    /**
     * Resets every bind flag, then raises only the ones found in account_type. An empty or null
     * array leaves the account marked as having no bindings. Each raised flag holds its own type
     * code (1, 2, 6 or 8) rather than 1, so callers comparing against 1 only match Google.
     */
    private void jxBindThirdData(JSONArray account_type) {
        bindGoogle = 0;
        bindFacebook = 0;
        bindEmail = 0;
        bindQoo = 0;
        if (account_type == null || account_type.length() == 0) {

        } else {
            try {
                for (int i = 0; i < account_type.length(); i++) {
                    // Unknown type codes are ignored, and duplicates just set the same flag again.
                    int temp_type = (int) account_type.get(i);
                    if (temp_type == 1) {
                        bindGoogle = 1;
                    } else if (temp_type == 2) {
                        bindFacebook = 2;
                    } else if (temp_type == 6) {
                        bindEmail = 6;
                    }else if(temp_type == 8){
                        bindQoo = 8;
                    }
                }
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Init success
     */
    public void initSuccess() {
        // The app instance id arrives asynchronously, so firebaseInstallappID stays null until
        // this completes. It can still be null after onInitListener has already been told init
        // succeeded.
        FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                MKLogger.i(TAG, "initSuccess=" + task.getResult());
                firebaseInstallappID = task.getResult();
            }
        });
        if (onInitListener != null) {
            onInitListener.initSuccess();
        }
        // Naver is initialised only when a client id is present. The cafe id and secret are passed
        // as found, even if absent.
        if (getParamsMap().containsKey("naverClientId") && getParamsMap().get("naverClientId") != null) {
            NNGLink.initModule(context, getParamsMap().get("naverCafeID"), getParamsMap().get("naverClientId"), getParamsMap().get("naverClientSecret"));
        }
        // AIHelp is set up only when an app id is configured. default_lang must be non-null here,
        // since equals is called on it.
        if (aiHelpAppID != null && aiHelpAppID.length() > 0) {
            MKLogger.i(TAG, "aiHelp==" + aiHelpAppID);
            String aiHelpLang = "zh-CN";
            String defaultAiHelpLang;
            // Language configured for the game
            if (default_lang.equals("jp")) {
                aiHelpTagsLang = "Language_ja";
                defaultAiHelpLang = "ja";
            } else if (default_lang.equals("kr")) {
                aiHelpTagsLang = "Language_ko";
                defaultAiHelpLang = "ko";
            } else if (default_lang.equals("ft")) {
                aiHelpTagsLang = "Language_zhtw";
                defaultAiHelpLang = "zh-TW";
            } else if (default_lang.equals("zh")) {
                aiHelpTagsLang = "Language_zhcn";
                defaultAiHelpLang = "zh-CN";
            } else {
                aiHelpTagsLang = "Language_en";
                defaultAiHelpLang = "en";
            }
            // Device language takes priority when supported
            if (Locale.getDefault().getLanguage().equals("ja")) {
                aiHelpTagsLang = "Language_ja";
                aiHelpLang = "ja";
            } else if (Locale.getDefault().getLanguage().equals("ko")) {
                aiHelpTagsLang = "Language_ko";
                aiHelpLang = "ko";
            } else if (Locale.getDefault().getLanguage().equals("en")) {
                aiHelpTagsLang = "Language_en";
                aiHelpLang = "en";
            } else if (Locale.getDefault().getLanguage().equals("zh") && !Locale.getDefault().getCountry().equals("CN")) {
                aiHelpTagsLang = "Language_zhtw";
                aiHelpLang = "zh-TW";
            } else if (Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("CN")) {
                aiHelpTagsLang = "Language_zhcn";
            } else {
                aiHelpLang = defaultAiHelpLang;
            }
            // The listeners are registered after initialize, and the unread-count listener is read
            // at event time. Setting onAIHelpUnreadMessageListener later still takes effect.
            AIHelpSupport.initialize(context, aiHelpDomain, aiHelpAppID, aiHelpLang);
            AIHelpSupport.registerAsyncEventListener(EventType.INITIALIZATION, new AsyncEventListener() {
                @Override
                public void onAsyncEventReceived(String jsonData, Acknowledgment acknowledgment) {
                    MKLogger.i(TAG, "aiHelp==onAIHelpInitialized:" + jsonData);
                }
            });
            AIHelpSupport.registerAsyncEventListener(EventType.USER_LOGIN, new AsyncEventListener() {
                @Override
                public void onAsyncEventReceived(String jsonData, Acknowledgment acknowledgment) {
                    MKLogger.i(TAG, "aiHelp==onAIHelpLogin:" + jsonData);
                }
            });
            AIHelpSupport.registerAsyncEventListener(EventType.MESSAGE_ARRIVAL, new AsyncEventListener() {
                @Override
                public void onAsyncEventReceived(String jsonData, Acknowledgment acknowledgment) {
                    if (onAIHelpUnreadMessageListener == null) {
                        return;
                    }
                    // A payload that fails to parse, or lacks msgCount, is reported as zero unread
                    // messages rather than dropped.
                    int msgCount = 0;
                    try {
                        msgCount = new JSONObject(jsonData).optInt("msgCount", 0);
                    } catch (JSONException e) {
                        MKLogger.e(TAG, "aiHelp==onUnreadMessageCount parse error:" + e.getMessage());
                    }
                    onAIHelpUnreadMessageListener.onUnreadMessageCount(msgCount);
                }
            });
        }
    }

    public void setFirebaseUserID(String firebaseUserID) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserId(firebaseUserID);
    }

    /**
     * Init failed
     */
    private void initFail() {
        // Init failure is reported to analytics with type 5 and an empty payload before the game's
        // listener hears of it.
        if (onSubmitTADataListener != null) {
            JSONObject jsonObject = new JSONObject();
            onSubmitTADataListener.submitTAUserInfo(5, "sdk_InitFail", jsonObject);
        }
        if (onInitListener != null) {
            onInitListener.initFail();
        }
    }

    /**
     * Login failed
     */
    public void loginFail() {
        if (onLoginStateListener != null) {
            onLoginStateListener.loginFail();
        }
    }

    /**
     * Login success
     */
    private void loginSuccess(String strLoginData,Boolean isCache) {
        // The game is told of success first, so the deletion reminder and analytics below run
        // after the game's own handling starts.
        if (onLoginStateListener != null) {
            onLoginStateListener.loginSuccess(strLoginData,isCache);
        }

        long currentTime = System.currentTimeMillis();
        // Integer division drops everything below a whole day, so this is the latest UTC midnight.
        // For example, 1683526231000 becomes 1683504000000.
        long todayStartSec = currentTime / 60 / 60 / 24 / 1000 * 60 * 60 * 24 * 1000;
        // Subtracting the zone's raw offset moves the UTC midnight to local midnight. Under UTC+9
        // the offset is 32400000, giving 1683471600000. Daylight saving is not included in the raw
        // offset.
        long today_start_ts = todayStartSec - TimeZone.getDefault().getRawOffset();
        // The stored value is keyed per game_id, so each game keeps its own reminder time. The
        // fallback timestamp applies only when nothing has been stored yet, so the first login
        // with delete_status 1 passes the 24-hour check.
        long mk_day_time = (long) MKSharedPreferencesUtil.getParam(context, "mk_day_time_" + paramsMap.get("game_id"), Long.valueOf("1683526231000"));
        // The deletion reminder is shown at most once per 24 hours after the stored time. Saving
        // the local day start, rather than the current time, lines the next reminder up with a day
        // boundary.
        if (delete_status == 1 && currentTime >= mk_day_time + 24 * 60 * 60 * 1000) {
            MKSharedPreferencesUtil.setParam(context, "mk_day_time_" + paramsMap.get("game_id"), today_start_ts);
            goAccountCancelTipActivity();
        }

        // third_login_type 0 means no third-party login. It is reported as "dmm" when hwPayWay is
        // "19", otherwise as "visitor". hwPayWay and onSubmitTADataListener must be non-null here.
        // Unlisted types send an empty payload.
        int thirdType= (int) MKSharedPreferencesUtil.getParam(context,"third_login_type",0);
        try {
            JSONObject jsonObject = new JSONObject();
            if(thirdType==0){
                if(hwPayWay.equals("19")){
                    jsonObject.put("mj_login_method","dmm");
                }else{
                    jsonObject.put("mj_login_method","visitor");
                }
            }else if(thirdType==1){
                jsonObject.put("mj_login_method","google");
            }else if(thirdType==2){
                jsonObject.put("mj_login_method","facebook");
            }
            else if(thirdType==6){
                jsonObject.put("mj_login_method","email");
            }
            else if(thirdType==8){
                jsonObject.put("mj_login_method","qoo");
            }
            onSubmitTADataListener.submitTAUserInfo(0, "mj_login_account", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These follow-up setups run only after a normal login, not after an account switch.
        initComment();

        initFirebaseMsg();

        initGoogleServer(context);

    }

    private void switchLoginSuccess(String switchLoginData) {
        if (onLoginStateListener != null) {
            onLoginStateListener.switchLoginSuccess(switchLoginData);
        }

        // Unlike normal login, a switched account with delete_status 1 sees the reminder every
        // time, with no 24-hour limit.
        if (delete_status == 1) {
            goAccountCancelTipActivity();
        }

        // A switch has no visitor or dmm case, so type 0 and unlisted types send an empty payload.
        int thirdType= (int) MKSharedPreferencesUtil.getParam(context,"third_login_type",0);
        try {
            JSONObject jsonObject = new JSONObject();
            if(thirdType==1){
                jsonObject.put("mj_login_method","google");
            }else if(thirdType==2){
                jsonObject.put("mj_login_method","facebook");
            }else if(thirdType==6){
                jsonObject.put("mj_login_method","email");
            }
            else if(thirdType==8){
                jsonObject.put("mj_login_method","qoo");
            }
            onSubmitTADataListener.submitTAUserInfo(0, "mj_login_account", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void switchLoginFail() {
        // An unlisted switch_type leaves the message empty, and an empty toast is still shown.
        String switch_account_fail = "";
        if ((int) MKSharedPreferencesUtil.getParam(context, "switch_type", 0) == 1) {
            switch_account_fail = context.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_google"));
        } else if ((int) MKSharedPreferencesUtil.getParam(context, "switch_type", 0) == 2) {
            switch_account_fail = context.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_facebook"));
        } else if ((int) MKSharedPreferencesUtil.getParam(context, "switch_type", 0) == 6) {
            switch_account_fail = context.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_email"));
        } else if ((int) MKSharedPreferencesUtil.getParam(context, "switch_type", 0) == 8) {
            switch_account_fail = context.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_qoo"));
        }
        mkToast(context, switch_account_fail).show();
    }

    /**
     * Only bind types 1, 2, 6 and 8 produce a message. Any other value shows nothing.
     */
    public void bindAccountFail() {
        if (bindType == 1) {
            //Your current account has been bound to a Google account
            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_binded_google"))).show();
        } else if (bindType == 2) {
            //Your current account has been bound to a Facebook account
            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_binded_facebook"))).show();
        }else if (bindType == 6) {
            //Your current account has been bound to an email account
            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_binded_email"))).show();
        }
        else if (bindType == 8) {
            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_fail_qoo"))).show();
        }
    }

    public void setAIHelpUserInfo(MKAIHelpInfo mkAIHelpInfo) {

        MKLogger.i(TAG, "setAIHelpUserInfo==" + mkAIHelpInfo.getAihelp_custom_data());
        // Maps the pay channel to an AIHelp platform tag: 5 Google Play, 6 Onestore, 14 QOO, 19
        // DMM. 0 and 8 give Xsolla, and every other value gives Platform_Google.
        String payPlatformTag = "Platform_Xsolla";
        if (channelPayType == 5) {
            payPlatformTag = "Platform_GooglePlay";
        } else if (channelPayType == 6) {
            payPlatformTag = "Platform_Onestore";
        } else if (channelPayType == 8) {
            payPlatformTag = "Platform_Xsolla";
        } else if (channelPayType == 14) {
            payPlatformTag = "Platform_QOO";
        }else if (channelPayType == 19) {
            payPlatformTag = "Platform_DMM";
        } else if (channelPayType == 0) {
            payPlatformTag = "Platform_Xsolla";
        } else {
            payPlatformTag = "Platform_Google";
        }

        UserConfig userConfig = new UserConfig.Builder()
                .setUserName(mkAIHelpInfo.getAihelp_user_name())
                .setServerId(mkAIHelpInfo.getAihelp_server_id())
                .setUserTags(mkAIHelpInfo.getAihelp_user_tags() + "," + payPlatformTag + "," + aiHelpTagsLang)
                .setCustomData(mkAIHelpInfo.getAihelp_custom_data())
                .build();

        AIHelpSupport.login(new LoginConfig.Builder()
                .setUserId(mkAIHelpInfo.getAihelp_user_id())
                .setUserConfig(userConfig)
                .build());
    }

    public void showAllFAQSections() {
        if (onSubmitTADataListener != null) {
            JSONObject jsonObject = new JSONObject();
            onSubmitTADataListener.submitTAUserInfo(0, "mj_customerservice", jsonObject);
        }
        FaqConfig.Builder faqConfigBuilder = new FaqConfig.Builder();
        ConversationConfig.Builder conversationConfigBuilder = new ConversationConfig.Builder();

        faqConfigBuilder.setShowConversationMoment(ShowConversationMoment.ALWAYS);

        conversationConfigBuilder.setAlwaysShowHumanSupportButtonInBotPage(true);
        faqConfigBuilder.setConversationConfig(conversationConfigBuilder.build());

        // Only the entrance id is passed to show, so what the support page shows is set by that
        // entrance.
        AIHelpSupport.show(faqEntranceId);
    }

    public void showConversation() {
        if (onSubmitTADataListener != null) {
            JSONObject jsonObject = new JSONObject();
            onSubmitTADataListener.submitTAUserInfo(0, "mj_faq", jsonObject);
        }
        ConversationConfig.Builder conversationConfigBuilder = new ConversationConfig.Builder();
        conversationConfigBuilder.setAlwaysShowHumanSupportButtonInBotPage(true);
        AIHelpSupport.show(kfEntranceId);
    }

    public void showSingleFAQ(String faqId) {
        if (onSubmitTADataListener != null) {
            JSONObject jsonObject = new JSONObject();
            onSubmitTADataListener.submitTAUserInfo(0, "mj_faq_single", jsonObject);
        }
        AIHelpSupport.showSingleFAQ(faqId, ShowConversationMoment.ALWAYS);
    }

    public void openMeMenuItem(int meMenuItem_type) {
        MKOverseasPay.getInstance().openMeMenuItem(meMenuItem_type);
    }

    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        MKLogger.i(TAG, "onActivityResult==" + requestCode);
        // 6690: web pay channel selection page
        if (requestCode == 6690) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String action = data.getStringExtra("result_action");
                MKLogger.i(TAG, "==RC_WEB_PAY_CHANNEL== resultCode=" + resultCode + ", action=" + action);
                if ("more_pay".equals(action)) {
                    submitThirdPayClickTA("more", "");
                    // "more_pay" switches to the aggregate web type and pays with sub-type 0.
                    payType = webAggregatePayType;
                    doPayGoogleReal(0);
                } else if ("aihelp".equals(action)) {
                    submitThirdPayClickTA("aihelp", "");
                    clearPaySecureFlag();
                    showConversation();
                } else if ("event".equals(action)) {
                    submitThirdPayClickTA("event", "");
                    if (!TextUtils.isEmpty(webPayBannerUrl)) {
                        launchWebCheckout(context, webPayBannerUrl);
                    }
                } else if ("close".equals(action)) {
                    submitThirdPayClickTA("close", "");
                    clearPaySecureFlag();
                    if (googlePayDoneListener != null) {
                        googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                    }
                } else if (TextUtils.isEmpty(action)) {
                    clearPaySecureFlag();
                    if (googlePayDoneListener != null) {
                        googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                    }
                } else {
                    // A numeric action selects a payment method. 0 means the native channel, after
                    // which the flag is cleared. Any other number is an aggregate web method
                    // passed through as its sub-type. A non-numeric action is only logged, and the
                    // flag is cleared.
                    try {
                        int payTypeRaw = Integer.parseInt(action);
                        submitThirdPayClickTA("pay", buildThirdPayMethodId(action));
                        if (payTypeRaw == 0) {
                            payType = channelPayType;
                            doPayGoogleReal(0);
                            clearPaySecureFlag();
                        } else {
                            payType = webAggregatePayType;
                            doPayGoogleReal(payTypeRaw);
                        }
                    } catch (Exception e) {
                        MKLogger.i(TAG, "==RC_WEB_PAY_CHANNEL== parse action error:" + e);
                        clearPaySecureFlag();
                    }
                }
            } else if (resultCode == 0) {
                submitThirdPayClickTA("close", "");
                clearPaySecureFlag();
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(2, getGoogleOrderInfo());
                }
            } else if (resultCode == 1) {
                clearPaySecureFlag();
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(3, googleOrderInfo);
                }
            } else {
                clearPaySecureFlag();
            }
        } else {
            // Other request codes go to the pay module, then to Facebook, so share results reach
            // the callback registered below.
            MKOverseasPay.getInstance().onActivityResult(requestCode, resultCode, data);
            if (null != callbackManager) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void facebookShare(final String filePath, final OnShareStateListener onShareStateListener) {
        // The image is downloaded on a worker thread because Android rejects network access on the
        // main thread. The dialog and toast are created from this thread as well.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(filePath);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    InputStream input = httpURLConnection.getInputStream();
                    Bitmap bitmapTmp = BitmapFactory.decodeStream(input);
                    if (bitmapTmp != null) {
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bitmapTmp)
                                .build();
                        SharePhotoContent content = new SharePhotoContent.Builder()
                                .addPhoto(photo)
                                .build();
                        ShareDialog shareDialog = new ShareDialog(context);
                        // A new CallbackManager replaces any earlier one on every share. Only the
                        // latest share's callback receives results.
                        callbackManager = CallbackManager.Factory.create();
                        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() { 
                            @Override
                            public void onSuccess(Sharer.Result result) {
                                MKLogger.i(TAG, "=Sharer=onSuccess=");
                                if (onShareStateListener != null) {
                                    onShareStateListener.shareSuccess();
                                }
                            }

                            @Override
                            public void onCancel() {
                                MKLogger.i(TAG, "=Sharer=onCancel=");
                                if (onShareStateListener != null) {
                                    onShareStateListener.shareCancel();
                                }
                            }

                            @Override
                            public void onError(FacebookException error) {
                                MKLogger.i(TAG, "=Sharer=onError=" + error.getMessage());
                                if (onShareStateListener != null) {
                                    onShareStateListener.shareFail(error.getMessage());
                                }
                            }

                        });
                        shareDialog.show(content);

                    } else {
                        mkToast(context, "Bitmap is null").show();
                        if (onShareStateListener != null) {
                            onShareStateListener.shareFail("Bitmap is null");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    MKLogger.i(TAG, "=Sharer=IOException=" + e.toString());
                }
            }
        }).start();
    }

    /**
     * Formats epoch milliseconds in the device zone and locale, for example 0 in UTC gives
     * "1970-01-01 00:00:00.000".
     */
    public String getTime(Long lts) {

        java.sql.Date d = new java.sql.Date(lts);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String time = sdf.format(d);
        MKLogger.i(TAG, "getTime==" + lts + "==" + time);
        return time;
    }

}
