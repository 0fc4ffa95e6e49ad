package com.mk.overseas.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mk.overseas.sdk.api.OnAIHelpUnreadMessageListener;
import com.mk.overseas.sdk.api.OnFirebaseTokenListener;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnGoogleProductListener;
import com.mk.overseas.sdk.api.OnGoogleSubsRecoverListener;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.api.OnRefreshBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshEmailBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshPhoneCodeUIListener;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.api.OnTimeListener;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;
import com.mk.overseas.sdk.entity.MKOverseaUserInfo;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.api.MKActivateMethod;
import com.mk.overseas.sdk.http.api.MKTimeMethod;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.pay.OnSDKLoginStateListener;
import com.mk.overseas.sdk.service.MKAdvertisingIdClient;
import com.mk.overseas.sdk.ui.MKLoadingDialog;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKMobileUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the SDK, used as one shared instance through getInstance(). Most state is kept
 * here and filled in by init, login and settings calls.
 */
public class MKOverseasSDK {
    public static final int RC_WEB_CHECKOUT = 6689;
    public static final int RC_WEB_ZF_CHANNEL = 6690;
    /**
     * Static, and replaced by the activity passed to the latest call to init, login or
     * getServerTime, so later calls use that activity.
     */
    private static Activity context;
    private static MKOverseasSDK instance;
    private static HashMap<String, String> paramsMap = new HashMap<>();
    private static String TAG = "MKOverseasSDK";
    private String account;
    private String adid;
    private JSONObject adjustEvent;
    private String aiHelpAppID;
    private String aiHelpAppKey;
    private String aiHelpDomain;
    private String aiHelpTagsLang;
    private Application application;
    private CallbackManager callbackManager;
    private long current_timestamp;
    private String default_lang;
    private long delete_time;
    private long delete_timestamp;
    private String delete_user_policy;
    private int emailOpenState;
    private String facebookAppID;
    private int facebookOpenState;
    private String faqEntranceId;
    private String firebaseInstallappID;
    private String googleAppID;
    private int googleOpenState;
    private MKGoogleOrderInfo googleOrderInfo;
    private OnGooglePayDoneListener googlePayDoneListener;
    private String kfEntranceId;
    private MKGoogleOrderInfo mkGoogleOrderInfo;
    private MKGoogleRecoverInfo mkGoogleRecoverInfo;
    private MKOverseaUserInfo mkOverseaUserInfo;
    private OnAIHelpUnreadMessageListener onAIHelpUnreadMessageListener;
    private OnFirebaseTokenListener onFirebaseTokenListener;
    private OnGoogleProductListener onGoogleProductListener;
    private OnInitListener onInitListener;
    private OnLoginStateListener onLoginStateListener;
    private OnRefreshBindAccountUIListener onRefreshBindAccountUIListener;
    private OnRefreshEmailBindAccountUIListener onRefreshEmailBindAccountUIListener;
    private OnRefreshPhoneCodeUIListener onRefreshPhoneCodeUIListener;
    private OnRefreshUserCenterUIListener onRefreshUserCenterUIListener;
    private OnSubmitTADataListener onSubmitTADataListener;
    private String pay_channel_order_id;
    private String pic_code_platform_id;
    private String pic_code_url;
    private JSONArray productJSONArray;
    private String productSkuType;
    private int qooOpenState;
    private OnGoogleSubsRecoverListener recoverDoneListener;
    private String roleID;
    private String sdkID;
    private String sdkUrl;
    private String survryCallbackUrl;
    private long timestamp;
    private int userOldSurveyNum;
    private String[] userOldSurveyTime;
    private int userSurveyNum;
    private String[] userSurveyTime;
    private String[] userSurveyUrl;
    private String user_policy;
    private MKLoadingDialog webCheckoutPayLoadingDialog;
    private JSONObject webPayChannelDetail;
    private ArrayList<JSONObject> thirdLoginList = new ArrayList<>();
    private String order_token = "";
    private String phoneLanguage = "EN";
    private int screenOrientation;
    private int bindGoogle;
    private int bindFacebook;
    private int bindEmail;
    private int bindQoo;
    private Boolean isBindGoogleBtn;
    private Boolean isLoginInvaildIn;
    private ArrayList<String> loginTypeSetting;
    private Map<String, String> gameCommMap;
    private ArrayList<String> gameCommList;
    private String company_entity;
    private int userSurveyOpen;
    private String serverID;
    private int isEnterGame;
    private List<String[]> giftIcon;
    private List<String[]> giftNum;
    private List<String[]> giftOldIcon;
    private List<String[]> giftOldNum;
    private int activityState;
    private Boolean isRetrievePsd;
    private Boolean isAccountPsd;
    private Boolean isBindRetrievePsd;
    private Boolean isEmailAccountBinded;
    private int bindType;
    private List<String> emailAccountList;
    private Boolean isRoleNodata;
    private String googlePayType;
    private int ironsource_server_callback_open;
    private int pic_code_open;
    private String webCheckoutToken;
    private String webCheckoutOrderId;
    private String webCheckoutProjectId;
    private String webCheckoutchannelType;
    private String webPayBannerUrl;
    private boolean isWebCheckoutOrderPolling;
    private Boolean isOrderPaySuccess;
    private int orderPayCheckNum;
    private int SwitchUIOpen;
    private int payType;
    private Boolean isUserCenterPrivacyOpen;
    private Boolean isKFOpen;
    private Boolean isFAQOpen;
    private int delete_status;
    private String hwPayWay;
    private int channelPayType;
    private int webAggregatePayType;
    private Boolean isFirst;

    /**
     * Defaults before any server settings arrive. The pay values start at 5 and the web aggregate
     * type at 22. The picture-code switch starts at 2, and company_entity starts at "1".
     */
    public MKOverseasSDK() {
        screenOrientation = 0;
        bindGoogle = 0;
        bindFacebook = 0;
        bindEmail = 0;
        bindQoo = 0;
        isBindGoogleBtn = false;
        isLoginInvaildIn = false;
        loginTypeSetting = new ArrayList<>();
        gameCommMap = new HashMap<>();
        gameCommList = new ArrayList<>();
        company_entity = "1";
        userSurveyOpen = 0;
        serverID = "0";
        isEnterGame = 0;
        giftIcon = new ArrayList<>();
        giftNum = new ArrayList<>();
        giftOldIcon = new ArrayList<>();
        giftOldNum = new ArrayList<>();
        activityState = 0;
        isRetrievePsd = false;
        isAccountPsd = false;
        isBindRetrievePsd = false;
        isEmailAccountBinded = false;
        bindType = 0;
        emailAccountList = new ArrayList<>();
        isRoleNodata = false;
        googlePayType = "0";
        ironsource_server_callback_open = 0;
        pic_code_open = 2;
        webCheckoutToken = "";
        webCheckoutOrderId = "";
        webCheckoutProjectId = "";
        webCheckoutchannelType = "";
        webPayBannerUrl = "";
        isWebCheckoutOrderPolling = false;
        isOrderPaySuccess = false;
        orderPayCheckNum = 0;
        SwitchUIOpen = 1;
        payType = 5;
        isUserCenterPrivacyOpen = true;
        isKFOpen = false;
        isFAQOpen = false;
        delete_status = 0;
        hwPayWay = "5";
        channelPayType = 5;
        webAggregatePayType = 22;
        isFirst = true;
    }

    /**
     * Created on first use. Later calls return the same object and keep its state.
     */
    public static MKOverseasSDK getInstance() {
        if (instance == null) {
            instance = new MKOverseasSDK();
        }
        return instance;
    }

    public void onSDKCreate() {
        Locale.getDefault().toLanguageTag();
    }

    /**
     * Stores the activity, URL, parameters and listeners first. The device language and the device
     * ID are set next, and activation starts 500 ms later. This means activation sees everything
     * set here.
     */
    public void initMKOverseasSDK(Activity activity, String url, HashMap<String, String> data, int screenOrientation,
            OnInitListener listener, OnLoginStateListener loginStateListener, OnGooglePayDoneListener doneListener,
            OnFirebaseTokenListener onFirebaseTokenListener, OnSubmitTADataListener onSubmitTADataListener,
                                  OnAIHelpUnreadMessageListener onAIHelpUnreadMessageListener) {

        context = activity;
        sdkUrl = url;
        paramsMap = data;
        onInitListener = listener;
        this.screenOrientation = screenOrientation;
        onLoginStateListener = loginStateListener;
        googlePayDoneListener = doneListener;
        this.onFirebaseTokenListener = onFirebaseTokenListener;
        this.onSubmitTADataListener = onSubmitTADataListener;
        this.onAIHelpUnreadMessageListener = onAIHelpUnreadMessageListener;
        // Map the device locale to the SDK's language code
        if (Locale.getDefault().getLanguage().equals("zh"))
        {
            if (!Locale.getDefault().getCountry().equals("CN"))
            {
                phoneLanguage = "FT";
            }
            else
            {
                phoneLanguage = "CN";
            }
        }
        else if (Locale.getDefault().getLanguage().equals("en"))
        {
            phoneLanguage = "EN";
        }
        else if (Locale.getDefault().getLanguage().equals("ja"))
        {
            phoneLanguage = "JA";
        }
        else if (Locale.getDefault().getLanguage().equals("ko"))
        {
            phoneLanguage = "KO";
        }
        else
        {
            phoneLanguage = "EN";
        }
        // Runs before the delayed activate(), so the ID is already in the field when activation
        // and login read it.
        initADID(activity);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // The Handler is bound to the looper of the calling thread. That means this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activate();
            }
        },500);

    }

    /**
     * When hwPayWay is "19", login goes through MKOverseasPay, and the data it returns is used as
     * the tourist login ID. Otherwise a stored uuid chooses auto login, and without one the device
     * ID (adid) is used for tourist login.
     */
    public void goLogin(final Activity activity) {
        context = activity;
        String uuid = (String) MKSharedPreferencesUtil.getParam(activity, "uuid", "");

        MKLogger.i(TAG, "uuid=" + uuid);
        if ("19".equals(hwPayWay)) {
            MKOverseasPay.getInstance().loginSDK(activity, new OnSDKLoginStateListener() {
                @Override
                public void loginSuccess(final String data, String name)
                {
                    // The login callback may arrive on another thread, so tourist login is posted
                    // to the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            goTouristLogin(activity, data);
                        };
                    });
                }

                @Override
                public void loginFail() {
                    // Calls this class's loginFail, not the listener's method of the same name.
                    MKOverseasSDK.this.loginFail();
                }
            }) ;
            // Skips the uuid check below. Login is then decided only by the MKOverseasPay result.
            return;
        }

        // The length check adds nothing beyond isEmpty. Any stored uuid of one or more characters
        // counts as a previous login.
        if (!TextUtils.isEmpty(uuid) && uuid.length() >= 1) {
            goAutoLogin(adid);
        } else {
            goTouristLogin(activity, adid);
        }

    }

    /**
     * The given account is always saved as the stored account, whichever branch is taken. Auto
     * login happens only when a uuid exists and the account equals the one saved before. A new or
     * different account goes through tourist login with that account.
     */
    public void goDJLogin(final Activity activity, String account) {
        context = activity;
        String MyAccount = (String) MKSharedPreferencesUtil.getParam(activity, "account", "");
        String uuid = (String) MKSharedPreferencesUtil.getParam(activity, "uuid", "");
        MKLogger.i(TAG, "uuid=" + uuid);
        if (TextUtils.isEmpty(uuid) || uuid.length() < 1) {
            MKSharedPreferencesUtil.setParam(context, "account", account);
            goTouristLogin(activity, account);
            return;
        }
        // Throws if account is null, because equals is called on it.
        if (account.equals(MyAccount)) {
            MKSharedPreferencesUtil.setParam(context, "account", account);
            goAutoLogin(account);
        } else {
            MKSharedPreferencesUtil.setParam(context, "account", account);
            goTouristLogin(activity, account);
        }

    }

    /**
     * A saved adid from earlier runs wins. Otherwise the Android ID is used and saved.
     */
    private void initADID(final Activity activity) {
        this.adid = (String) MKSharedPreferencesUtil.getParam(context, "adid", "");
        MKLogger.i(TAG, "adid1:" + this.adid);
        if (this.adid != null && this.adid.length() != 0) {
            return;
        }
        MKLogger.i(TAG, "adid:" + this.adid);
        this.adid = MKMobileUtil.getAndroidId();
        // A zeroed Android ID is not usable, so look up the Google advertising ID in the background
        if (this.adid.startsWith("0000")) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Written from a background thread. Code that reads adid right after init
                        // may still see the Android ID.
                        adid = MKAdvertisingIdClient.getGoogleAdId(activity);
                    } catch (Exception e) {
                        // A failed lookup leaves adid as the Android ID.
                        e.printStackTrace();
                    }
                }

            };
            thread.start();
        }
        // Runs right after the thread starts, without waiting for it to finish.
        MKSharedPreferencesUtil.setParam(context, "adid", this.adid);
    }

    /**
     * Also replaces sdkUrl and the static context, so later requests use this URL and activity.
     * The listener gets exactly one callback per request: getTimeSuccess with current_time as a
     * string, or getTimeFail. A null listener is allowed and then nothing is called.
     */
    public void getServerTime(final Activity context, String url, final OnTimeListener onTimeListener) {
        this.sdkUrl = url;
        MKOverseasSDK.context = context;
        MKTimeMethod mkTimeMethod = new MKTimeMethod();
        mkTimeMethod.post(new MKAsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MKLogger.i(TAG, "getServerTime:" + result);
                JSONObject json;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    if (onTimeListener != null) {
                        onTimeListener.getTimeFail();
                    }
                    return;
                }
                // A missing "error" field reads as 0 and counts as success.
                if (json.optInt("error") != 0) {
                    if (onTimeListener != null) {
                        onTimeListener.getTimeFail();
                    }
                    return;
                }
                // A non-object or missing "data" is treated as failure, the same as a bad
                // response.
                JSONObject jsonData = json.optJSONObject("data");
                if (jsonData == null) {
                    if (onTimeListener != null) {
                        onTimeListener.getTimeFail();
                    }
                    return;
                }
                try {
                    if (onTimeListener != null) {
                        // getString throws when current_time is absent, which lands in getTimeFail
                        // below.
                        onTimeListener.getTimeSuccess(jsonData.getString("current_time"));
                    }
                } catch (JSONException e) {
                    if (onTimeListener != null) {
                        onTimeListener.getTimeFail();
                    }
                    return;
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (onTimeListener != null) {
                    onTimeListener.getTimeFail();
                }
            }
        });
    }


    // Reports the first launch once, then loads the SDK settings
    private void activate() {
        MKLogger.i(TAG, "activate");
        // Defaults to false when nothing is stored yet, so the first launch always posts
        // activation.
        Boolean isActivate = (Boolean) MKSharedPreferencesUtil.getParam(context, "MKSDKActivate", false);
        if (isActivate == false)
        {
            new MKActivateMethod().post(new MKAsyncHttpResponseHandler() {

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    MKLogger.i(TAG, "activate:" + result);
                    initSettingParams();
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                    } catch (JSONException e) {
                        json = null;
                        initSettingParams();
                    }
                    // An unreadable response leaves the flag unset.
                    if (json == null) return;
                    if (json.optInt("error") == 0) {
                        MKSharedPreferencesUtil.setParam(context, "MKSDKActivate", true);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    initSettingParams();
                }
            });
        }
        else
        {
            // Already activated on an earlier launch, so only the settings are loaded.
            initSettingParams();
        }
    }

}
