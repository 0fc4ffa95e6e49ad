package com.mk.overseas.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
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
import com.google.firebase.messaging.FirebaseMessaging;
import com.mk.overseas.sdk.api.OnAIHelpUnreadMessageListener;
import com.mk.overseas.sdk.api.OnAccountVirtualCoinNumListener;
import com.mk.overseas.sdk.api.OnFirebaseTokenListener;
import com.mk.overseas.sdk.api.OnGoogleCommentListener;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnGoogleProductListener;
import com.mk.overseas.sdk.api.OnGoogleSubsRecoverListener;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnInitUserSurverListener;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.api.OnQooLoginListener;
import com.mk.overseas.sdk.api.OnRefreshBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshEmailBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshPhoneCodeUIListener;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.api.OnShareStateListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.api.OnTimeListener;
import com.mk.overseas.sdk.entity.MKAIHelpInfo;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;
import com.mk.overseas.sdk.entity.MKOverseaUserInfo;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAccountInfoMethod;
import com.mk.overseas.sdk.http.api.MKActivateMethod;
import com.mk.overseas.sdk.http.api.MKAutoLoginMethod;
import com.mk.overseas.sdk.http.api.MKCheckVirtualCoinMethod;
import com.mk.overseas.sdk.http.api.MKCheckWebZFMethod;
import com.mk.overseas.sdk.http.api.MKEmailGetCodeMethod;
import com.mk.overseas.sdk.http.api.MKGetXsollaOrderInfoMethod;
import com.mk.overseas.sdk.http.api.MKGooglePayGetOrderMethod;
import com.mk.overseas.sdk.http.api.MKGooglePayOrderVerifyMethod;
import com.mk.overseas.sdk.http.api.MKGooglePayRecoverOrderMethod;
import com.mk.overseas.sdk.http.api.MKInitMethod;
import com.mk.overseas.sdk.http.api.MKOrderCheckMethod;
import com.mk.overseas.sdk.http.api.MKPushTokenCommitMethod;
import com.mk.overseas.sdk.http.api.MKThreadBindMethod;
import com.mk.overseas.sdk.http.api.MKThreadLoginMethod;
import com.mk.overseas.sdk.http.api.MKTimeMethod;
import com.mk.overseas.sdk.http.api.MKTouristLoginMethod;
import com.mk.overseas.sdk.http.api.MKUserOldSurveyMethod;
import com.mk.overseas.sdk.http.api.MKUserSurveyInitMethod;
import com.mk.overseas.sdk.http.api.MKUserSurveyMethod;
import com.mk.overseas.sdk.http.api.MKVirtualCoinExchangeMethod;
import com.mk.overseas.sdk.http.api.MKWebPayTrackMethod;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.pay.MKOverseasPayListener;
import com.mk.overseas.sdk.pay.OnSDKInitListener;
import com.mk.overseas.sdk.pay.OnSDKLoginStateListener;
import com.mk.overseas.sdk.service.MKAdvertisingIdClient;
import com.mk.overseas.sdk.ui.MKAccountCancelAgainTipActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelCompleteActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelPrivacyActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelRoleInfoActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelTipActivity;
import com.mk.overseas.sdk.ui.MKBindAccountActivity;
import com.mk.overseas.sdk.ui.MKCodeVerifyWeb;
import com.mk.overseas.sdk.ui.MKEmailBindActivity;
import com.mk.overseas.sdk.ui.MKEmailCodeActivity;
import com.mk.overseas.sdk.ui.MKEmailLoginActivity;
import com.mk.overseas.sdk.ui.MKEmailPsdActivity;
import com.mk.overseas.sdk.ui.MKEmailRegisterActivity;
import com.mk.overseas.sdk.ui.MKEmailRetrievePsdActivity;
import com.mk.overseas.sdk.ui.MKEmailTipActivity;
import com.mk.overseas.sdk.ui.MKGameCommunityActivity;
import com.mk.overseas.sdk.ui.MKGameCommunityWebActivity;
import com.mk.overseas.sdk.ui.MKLoadingDialog;
import com.mk.overseas.sdk.ui.MKLoginInvalidActivity;
import com.mk.overseas.sdk.ui.MKLoginSuspendActivity;
import com.mk.overseas.sdk.ui.MKPostNotificationActivity;
import com.mk.overseas.sdk.ui.MKPrivacyActivity;
import com.mk.overseas.sdk.ui.MKPrivacyTipActivity;
import com.mk.overseas.sdk.ui.MKRecoverSuccessTipActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountTipActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountTouristTipActivity;
import com.mk.overseas.sdk.ui.MKUserCenterActivity;
import com.mk.overseas.sdk.ui.MKUserCenterLandscapeActivity;
import com.mk.overseas.sdk.ui.MKUserCenterPrivacyActivity;
import com.mk.overseas.sdk.ui.MKUserOldNoSurveyActivity;
import com.mk.overseas.sdk.ui.MKUserOldSurveyActivity;
import com.mk.overseas.sdk.ui.MKUserPayActivity;
import com.mk.overseas.sdk.ui.MKUserSurveyActivity;
import com.mk.overseas.sdk.ui.MKUserVirtualCoinActivity;
import com.mk.overseas.sdk.ui.MKUserVirtualCoinDescActivity;
import com.mk.overseas.sdk.ui.MKWebZFContainerActivity;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKConstants;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKMobileUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.navercorp.nng.android.sdk.NNGLink;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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

/**
 * One shared object holds the session. Values that must survive a restart go through
 * MKSharedPreferencesUtil under keys such as uuid, token, third_login_type, adid, SKuList,
 * SkuType, order_token and email_account_list. The other fields are rebuilt by the settings and
 * login responses each time the app runs, so reading them before those responses arrive gives the
 * constructor defaults.
 */
public class MKOverseasSDK {
    /**
     * Request code for the checkout Custom Tab that launchWebCheckout opens. When onActivityResult
     * sees this code it sends one order status request through requestWebCheckoutOrderOnce,
     * whatever result code the tab returned.
     */
    public static final int RC_WEB_CHECKOUT = 6689;
    /**
     * Request code for the pay channel page that openWebPayChannelSheet opens. onActivityResult
     * reads the page's result_action extra under this code to choose the next payment step.
     */
    public static final int RC_WEB_ZF_CHANNEL = 6690;
    /**
     * The Activity that intents, toasts, dialogs and preference access go through.
     * initMKOverseasSDK, goLogin, goDJLogin, getServerTime and payGoogle each overwrite it, so
     * later calls act on whichever Activity was handed in last, and code that captures it
     * (setPaySecureFlag, setPayTouchDisabled) works on the value at that moment.
     */
    private static Activity context;
    private static MKOverseasSDK instance;
    /**
     * Game-supplied parameters, replaced as a whole by initMKOverseasSDK. initSuccess reads the
     * Naver keys from it, payGoogleXS reads the pay project id and pay settings, and loginSuccess
     * builds the daily cancel-tip preference key from game_id.
     */
    private static HashMap<String, String> paramsMap = new HashMap<>();
    private static String TAG = "MKOverseasSDK";
    private String account;
    /**
     * Device identifier, sent as device_id, account and account_id by the login, order and gateway
     * requests. It is volatile because the background lookup in initADID may write it while the
     * main thread reads it to build requests.
     */
    private volatile String adid;
    /**
     * The event_token object from game_other_cfg, stored as received by each settings load (null
     * when the server leaves it out) and handed out through getAdjustEvent.
     */
    private JSONObject adjustEvent;
    // ai Help CS
    private String aiHelpAppID;
    private String aiHelpAppKey;
    private String aiHelpDomain;
    /**
     * Support language tag chosen in initSuccess when AIHelp starts. setAIHelpUserInfo appends it
     * to the user tags, so it is filled only after initSuccess ran with a non-empty AIHelp app id.
     */
    private String aiHelpTagsLang;
    private Application application;
    private CallbackManager callbackManager;
    /**
     * Server clock from game_cfg.current_timestamp, taken at the same moment as timestamp (the
     * device clock) when settings arrive. The pair gives an estimated server time later as
     * current_timestamp + (now - timestamp); the login handlers use that for the registration
     * time.
     */
    private long current_timestamp;//当前时间
    private String default_lang;
    /**
     * delete_time and delete_timestamp come from the tourist, auto and third-party login handlers
     * together with delete_status, and are only stored here and returned by their getters.
     */
    private long delete_time;
    private long delete_timestamp;
    private String delete_user_policy;
    /**
     * Open states from the third_login list in initSettingParams, where 1 means the provider is
     * enabled. A provider missing from the list leaves its state at the previous value, 0 on the
     * first load.
     */
    private int emailOpenState;
    private String facebookAppID;
    private int facebookOpenState;
    private String faqEntranceId;
    private String firebaseInstallappID;
    private String googleAppID;
    private int googleOpenState;
    /**
     * googleOrderInfo and mkGoogleOrderInfo receive the same object in payGoogle. Pay results are
     * reported with googleOrderInfo, while the order, gateway and coin requests read
     * mkGoogleOrderInfo, so setGoogleOrderInfo changes only what the results carry.
     */
    private MKGoogleOrderInfo googleOrderInfo;
    /**
     * Receives purchase results from the direct pay callbacks, the web checkout flow, coin
     * exchange, server verification and order polling.
     */
    private OnGooglePayDoneListener googlePayDoneListener;
    private String kfEntranceId;
    private MKGoogleOrderInfo mkGoogleOrderInfo;
    private MKGoogleRecoverInfo mkGoogleRecoverInfo;
    private MKOverseaUserInfo mkOverseaUserInfo;
    private OnAIHelpUnreadMessageListener onAIHelpUnreadMessageListener;
    private OnFirebaseTokenListener onFirebaseTokenListener;
    /**
     * Set by getGoogleProductList. initGoogleServer's productCallback forwards the product list to
     * it directly, so getGoogleProductList has to run before the pay layer reports products.
     */
    private OnGoogleProductListener onGoogleProductListener;
    private OnInitListener onInitListener;
    private OnLoginStateListener onLoginStateListener;
    private OnRefreshBindAccountUIListener onRefreshBindAccountUIListener;
    private OnRefreshEmailBindAccountUIListener onRefreshEmailBindAccountUIListener;
    private OnRefreshPhoneCodeUIListener onRefreshPhoneCodeUIListener;
    private OnRefreshUserCenterUIListener onRefreshUserCenterUIListener;
    private OnSubmitTADataListener onSubmitTADataListener;
    /**
     * Order id from the last order creation in doPayGoogleReal. mkPayOrderCheck polls with it and
     * requestWebCheckoutOrderOnce sends it as mk_order_id.
     */
    private String pay_channel_order_id;
    private String pic_code_platform_id;
    private String pic_code_url;
    /**
     * Product list most recently reported by the pay layer, stored before it is forwarded to
     * onGoogleProductListener and handed out by getProductJSONArray.
     */
    private JSONArray productJSONArray;
    /**
     * Sku type passed to payGoogle. doPayGoogleReal saves it under SkuType, which getBudanList
     * reads back with inapp as the fallback.
     */
    private String productSkuType;
    private int qooOpenState;
    /**
     * Listener for subscription restore results; payGoogleRecover and setRecoverDoneListener
     * replace it, and mkGooglePayRecoverOrder reports to it.
     */
    private OnGoogleSubsRecoverListener recoverDoneListener;
    private String roleID;
    private String sdkID;
    private String sdkUrl;
    /**
     * Callback URL passed to isUserSurveyOpen and sent again with each getUserSurvey request.
     */
    private String survryCallbackUrl;
    private long timestamp;//用于计算当前时间的时间戳
    /**
     * Survey data filled by getUserSurvey and getUserOldSurvey. After a full load the counts equal
     * the array lengths, and index i of the time and URL arrays matches index i of the gift icon
     * and gift count lists.
     */
    private int userOldSurveyNum;
    private String[] userOldSurveyTime;
    private int userSurveyNum;
    private String[] userSurveyTime;
    private String[] userSurveyUrl;
    private String user_policy;
    /**
     * Loading dialog shown by setPayTouchDisabled(true) while the checkout status request runs,
     * then dismissed and set back to null by setPayTouchDisabled(false).
     */
    private MKLoadingDialog webCheckoutPayLoadingDialog;
    /**
     * pay_channel_detail from the pay gateway, with channel ids as keys and method id data as
     * values. buildPayChannelMethodIds lists its keys for the page-show event and
     * buildThirdPayMethodId appends a value to the clicked channel id.
     */
    private JSONObject webPayChannelDetail;
    /**
     * Raw third_login entries whose open is 1, including providers that initSettingParams does not
     * name. It is cleared before each settings load, so it always reflects the last response.
     */
    private ArrayList<JSONObject> thirdLoginList = new ArrayList<>();
    /**
     * order_token from the last order creation; doPayGoogleReal also saves it to preferences,
     * where mkGooglePay reads it back for verification.
     */
    private String order_token = "";
    /**
     * SDK language code set from the device locale in initMKOverseasSDK: CN, FT, EN, JA or KO,
     * with EN when the language is none of zh, en, ja, ko.
     */
    private String phoneLanguage = "EN";
    /**
     * Orientation switch for the user center: 0 makes goUserCenterActivity open
     * MKUserCenterActivity, and any other value opens MKUserCenterLandscapeActivity.
     */
    private int screenOrientation;
    /**
     * jxBindThirdData resets all four to 0 and sets each bound one to its own type code, so
     * bindGoogle holds 1, bindFacebook 2, bindEmail 6 and bindQoo 8 when bound. Test them against
     * 0, not against 1.
     */
    private int bindGoogle;//whether to bind google
    private int bindFacebook;//whether to bind facebook
    private int bindEmail;//whether to bind email
    private int bindQoo;//whether to bind qoo
    private Boolean isBindGoogleBtn;
    private Boolean isLoginInvaildIn;//是否是session失效后的第一次登录操作
    /**
     * Enabled login providers in server order: the provider string for google, facebook and email,
     * and a separate label for qoo. initSettingParams clears and refills it on every successful
     * load.
     */
    private ArrayList<String> loginTypeSetting;
    /**
     * Open game community entries from settings: lowercase name to URL in the map, and the same
     * lowercase names in server order in the list. Lowercasing lets goGameCommunityWebActivity
     * match a title typed in any case.
     */
    private Map<String, String> gameCommMap;
    private ArrayList<String> gameCommList;
    private String company_entity;
    /**
     * Survey switch; while it is 0, getUserSurvey returns at once. isUserSurveyOpen and
     * goUserCenterActivity(0) set it from the server's is_open.
     */
    private int userSurveyOpen;
    /**
     * Server id sent with survey requests and, through getServerID, with purchase verification. It
     * starts as "0" and is replaced by initUserSurvey, isUserSurveyOpen, getGoogleProductList and
     * setServerID.
     */
    private String serverID;
    private int isEnterGame;
    private List<String[]> giftIcon;
    private List<String[]> giftNum;
    private List<String[]> giftOldIcon;
    private List<String[]> giftOldNum;
    /**
     * Email entry marker: goEmailAccountLoginActivity sets 0 and goEmailAccountBindActivity sets
     * 1; other code reads it through getActivityState.
     */
    private int activityState;
    /**
     * Email flow flags set by the go*Email* launchers. goThreadLogin and goThreadBind read
     * isAccountPsd to decide which email screens to close after success.
     */
    private Boolean isRetrievePsd;
    private Boolean isAccountPsd;//邮箱登录方式
    private Boolean isBindRetrievePsd;
    private Boolean isEmailAccountBinded;
    /**
     * goThreadBind also handles 6 and 8. The caller sets this with setBindType before binding;
     * with the default 0 no bind events are sent and no error-10 message is shown.
     */
    private int bindType;//bind type 1:google 2:facebook
    private List<String> emailAccountList;
    private Boolean isRoleNodata;
    /**
     * hw_pay_way_type from game_cfg, stored here and returned by getGooglePayType; the pay routing
     * in this class does not branch on it.
     */
    private String googlePayType;
    private int ironsource_server_callback_open;
    /**
     * Stays 2 until settings replace it with game_other_cfg.pic_code_open.
     */
    private int pic_code_open;
    /**
     * Token, order id and project id of the aggregate web checkout, taken from pay_channel_info in
     * doPayGoogleReal. requestWebCheckoutOrderOnce refuses to send a status request unless all
     * three are non-empty.
     */
    private String webCheckoutToken;
    private String webCheckoutOrderId;
    private String webCheckoutProjectId;
    /**
     * Third-party channel id of the last aggregate order, as a string; sent as webzf_type with the
     * checkout status request.
     */
    private String webCheckoutchannelType;
    /**
     * banner_url from the pay gateway; the channel page's event action opens it as a checkout in a
     * Custom Tab.
     */
    private String webPayBannerUrl;
    /**
     * True while a checkout status request is in flight. requestWebCheckoutOrderOnce returns early
     * while it is set, and endWebCheckoutOrderRequest clears it on every outcome.
     */
    private boolean isWebCheckoutOrderPolling;
    /**
     * Set when a polled order reaches charge status 3, 4 or 5; mkPayOrderCheck resets it to false
     * at the start of each poll.
     */
    private Boolean isOrderPaySuccess;
    private int orderPayCheckNum;
    /**
     * From login_display in settings; 1 lets bindAccount and switchAccount open their screens, and
     * any other value makes them show a closed message. Starts at 1.
     */
    private int SwitchUIOpen;
    /**
     * Pay type of the order being placed. It starts at 5, becomes channelPayType on init and on
     * native routes, and webAggregatePayType when a web channel is picked. doPayGoogleReal and
     * paySuccessCallback branch on it.
     */
    private int payType;
    /**
     * True when the last settings load carried a non-empty user_policy; turned off otherwise.
     */
    private Boolean isUserCenterPrivacyOpen;
    /**
     * Support switches from aihelp_config: each is true only when kf_open or faq_open equals 1.
     */
    private Boolean isKFOpen;
    private Boolean isFAQOpen;
    private int delete_status;//Account deletion status 0: no deletion 1: deletion
    /**
     * hw_pay_way from game_cfg, "5" until settings arrive. The value "19" sends goLogin through
     * the external login SDK, adds a bind event for new tourist accounts and changes the tourist
     * login method reported by loginSuccess.
     */
    private String hwPayWay;
    /**
     * Native pay type reported by the pay layer's initSuccess, 5 until then. payType falls back to
     * it for native payment, getGoogleProductList picks the product source from it, and
     * setAIHelpUserInfo picks the platform tag from it.
     */
    private int channelPayType;
    /**
     * Pay type that marks the aggregate web checkout route in doPayGoogleReal, paySuccessCallback
     * and onActivityResult.
     */
    private int webAggregatePayType;
    /**
     * Lets getBudanList do its work once per instance.
     */
    private Boolean isFirst;

    /**
     * Sets the defaults that hold until settings and login replace them. Fields not named here
     * start as Java defaults, for example default_lang and user_policy as null and the open states
     * as 0.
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
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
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

    public void initMKOverseasSDK(Activity activity, String url, HashMap<String, String> data, int screenOrientation,
            OnInitListener listener, OnLoginStateListener loginStateListener, OnGooglePayDoneListener doneListener,
            OnFirebaseTokenListener onFirebaseTokenListener, OnSubmitTADataListener onSubmitTADataListener,
                                  OnAIHelpUnreadMessageListener onAIHelpUnreadMessageListener) {

        // Stores the Activity, server URL, parameters and listeners that the rest of the class
        // reads. It has to be the first call: initADID and activate below both depend on the
        // static context assigned here.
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
            // Any Chinese locale outside mainland China gives FT, for example zh-TW; only zh-CN
            // gives CN.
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
        // Runs after context is assigned, because initADID reads and writes preferences through
        // that static field.
        initADID(activity);

        // Lets Firebase Messaging create its token automatically; initFirebaseMsg fetches that
        // token after each login.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // Starts activation 500 ms later on the calling thread's Looper. new Handler() needs a
        // Looper, so this method has to be called from the main thread or another thread that has
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activate();
            }
        },500);

    }

    public void goLogin(final Activity activity) {
        // Chooses a login route: the external login SDK when hwPayWay is "19", otherwise auto
        // login when a uuid is saved, otherwise a tourist login with adid. hwPayWay comes from the
        // settings response, so a call made before settings arrive uses the default "5".
        context = activity;
        String uuid = (String) MKSharedPreferencesUtil.getParam(activity, "uuid", "");

        MKLogger.i(TAG, "uuid=" + uuid);
        if ("19".equals(hwPayWay)) {
            MKOverseasPay.getInstance().loginSDK(activity, new OnSDKLoginStateListener() {
                @Override
                public void loginSuccess(final String data, String name)
                {
                    // The SDK callback's data becomes the device id of a tourist login. It is
                    // posted to the main Looper so that request and its loading handler start on
                    // the main thread whatever thread the callback uses.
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
                    // Qualified with the outer class because the anonymous listener has its own
                    // loginFail method.
                    MKOverseasSDK.this.loginFail();
                }
            }) ;
            return;
        }

        // A saved uuid means an earlier login. goAutoLogin receives adid only as the device id for
        // its tourist fallbacks.
        if (!TextUtils.isEmpty(uuid) && uuid.length() >= 1) {
            goAutoLogin(adid);
        } else {
            goTouristLogin(activity, adid);
        }

    }

    public void goDJLogin(final Activity activity, String account) {
        // Login keyed by a game account string instead of adid. The account is saved on every
        // path; auto login runs only when a uuid exists and the account equals the saved one,
        // otherwise a tourist login uses the account as device id. Example: saved a1 and new a2
        // give a tourist login with a2.
        context = activity;
        String MyAccount = (String) MKSharedPreferencesUtil.getParam(activity, "account", "");
        String uuid = (String) MKSharedPreferencesUtil.getParam(activity, "uuid", "");
        MKLogger.i(TAG, "uuid=" + uuid);
        if (TextUtils.isEmpty(uuid) || uuid.length() < 1) {
            MKSharedPreferencesUtil.setParam(context, "account", account);
            goTouristLogin(activity, account);
            return;
        }
        // MyAccount was read before any save in this call, so this compares against the account
        // from the previous call.
        if (account.equals(MyAccount)) {
            MKSharedPreferencesUtil.setParam(context, "account", account);
            goAutoLogin(account);
        } else {
            MKSharedPreferencesUtil.setParam(context, "account", account);
            goTouristLogin(activity, account);
        }

    }

    /**
     * A saved adid from earlier runs wins. Otherwise the Android ID is used and saved, or, when it
     * is zeroed, the Google advertising ID once the lookup finds it.
     */
    private void initADID(final Activity activity) {
        this.adid = (String) MKSharedPreferencesUtil.getParam(context, "adid", "");
        MKLogger.i(TAG, "adid1:" + this.adid);
        if (this.adid != null && this.adid.length() != 0) {
            return;
        }
        MKLogger.i(TAG, "adid:" + this.adid);
        // getAndroidId supplies the fallback identifier; a value starting with 0000 counts as
        // zeroed and triggers the advertising ID lookup.
        this.adid = MKMobileUtil.getAndroidId();
        // A zeroed Android ID is not usable, so look up the Google advertising ID in the background
        if (this.adid.startsWith("0000")) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Runs off the main thread; the volatile field makes the new value visible
                        // to requests built afterwards. A failure is only printed, so adid keeps
                        // the zeroed Android ID and nothing is saved.
                        adid = MKAdvertisingIdClient.getGoogleAdId(activity);
                        MKSharedPreferencesUtil.setParam(context, "adid", adid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
            thread.start();
        } else {
            // Saved here only when no lookup runs; the lookup saves its own result.
            MKSharedPreferencesUtil.setParam(context, "adid", this.adid);
        }
    }

    public void getServerTime(final Activity context, String url, final OnTimeListener onTimeListener) {
        // Overwrites sdkUrl and the static context before posting, so later requests and screens
        // use this URL and Activity as well.
        this.sdkUrl = url;
        MKOverseasSDK.context = context;
        MKTimeMethod mkTimeMethod = new MKTimeMethod();
        // getTimeSuccess receives data.current_time as a string only when the body parses, error
        // is 0, data exists and current_time is present. Every other outcome, network failure
        // included, calls getTimeFail, and a null listener is tolerated on every path.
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
                if (json.optInt("error") != 0) {
                    if (onTimeListener != null) {
                        onTimeListener.getTimeFail();
                    }
                    return;
                }
                JSONObject jsonData = json.optJSONObject("data");
                if (jsonData == null) {
                    if (onTimeListener != null) {
                        onTimeListener.getTimeFail();
                    }
                    return;
                }
                try {
                    if (onTimeListener != null) {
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
        // Leads into initSettingParams on every path: after the report succeeds or fails, or at
        // once when MKSDKActivate is already stored.
        MKLogger.i(TAG, "activate");
        Boolean isActivate = (Boolean) MKSharedPreferencesUtil.getParam(context, "MKSDKActivate", false);
        // The flag is stored only when the server answers error 0, so a failed or rejected report
        // is sent again on the next launch.
        if (isActivate == false)
        {
            new MKActivateMethod().post(new MKAsyncHttpResponseHandler() {

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    MKLogger.i(TAG, "activate:" + result);
                    // Called before the body is parsed, so settings load even when the activation
                    // response is unreadable.
                    initSettingParams();
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                    } catch (JSONException e) {
                        json = null;
                    }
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
            initSettingParams();
        }
    }


    private void initSettingParams() {

        // Cleared first so a repeated settings load does not append duplicates to the provider and
        // community collections.
        loginTypeSetting.clear();
        thirdLoginList.clear();
        gameCommMap.clear();
        gameCommList.clear();

        // Settings request. Init fails unless error is 0 and data, data.game_other_cfg and
        // data.game_cfg all exist. The values are then copied into fields, and the flow ends in
        // showPrivacyActivity or initSuccess, or in initFail on a JSONException.
        new MKInitMethod().post(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "initSettingParams:" + content);
                try {
                    JSONObject jsons = new JSONObject(content);
                    int error = jsons.optInt("error");
                    if (error != 0) {
                        initFail();
                        return;
                    }

                    JSONObject data = jsons.optJSONObject("data");
                    if (data == null) {
                        initFail();
                        return;
                    }

                    JSONObject game_other_cfg = data.optJSONObject("game_other_cfg");
                    if (game_other_cfg == null) {
                        initFail();
                        return;
                    }

                    JSONObject game_cfg = data.optJSONObject("game_cfg");
                    if (game_cfg == null) {
                        initFail();
                        return;
                    }

                    JSONObject aihelp_config = game_other_cfg.optJSONObject("aihelp_config");

                    // Stored even when the server sends none, replacing any earlier value with
                    // null.
                    adjustEvent = game_other_cfg.optJSONObject("event_token");

                    // Without aihelp_config the support switches and keys keep their current
                    // values; initSuccess starts AIHelp only when aiHelpAppID is non-empty.
                    if (aihelp_config != null) {
                        if (aihelp_config.optInt("kf_open") == 1) {
                            isKFOpen = true;
                        } else {
                            isKFOpen = false;
                        }
                        if (aihelp_config.optInt("faq_open") == 1) {
                            isFAQOpen = true;
                        } else {
                            isFAQOpen = false;
                        }
                        aiHelpAppID = aihelp_config.optString("app_id");
                        aiHelpAppKey = aihelp_config.optString("app_key");
                        aiHelpDomain = aihelp_config.optString("domain");
                        kfEntranceId = aihelp_config.optString("entry_id");
                        faqEntranceId = aihelp_config.optString("faqEntranceId");
                    }

                    company_entity = game_cfg.optString("company_entity");
                    // Server and device clocks are captured together. Example: server
                    // 1700000000000 and device 5000 at capture; when the device later reads 65000,
                    // the estimated server time is 1700000000000 + 60000 = 1700000060000.
                    current_timestamp = game_cfg.optLong("current_timestamp");
                    default_lang = game_other_cfg.optString("default_lang");
                    // An empty or absent default_lang falls back to en before setAppLanguage and
                    // the policy URL code use it.
                    if (default_lang == null || default_lang.length() == 0) {
                        default_lang = "en";
                    }
                    // Applied here so SDK strings follow default_lang when the device language is
                    // none of zh, en, ja, ko.
                    setAppLanguage(context);

                    googlePayType = game_cfg.optString("hw_pay_way_type");
                    hwPayWay = game_cfg.optString("hw_pay_way");
                    timestamp = System.currentTimeMillis();

                    JSONArray game_product = data.optJSONArray("game_product");
                    // SKuList is replaced only by a non-empty list, so an empty or absent
                    // game_product keeps the list saved earlier for getGoogleProductList.
                    if (game_product != null && game_product.length() > 0) {
                        MKSharedPreferencesUtil.setParam(context, "SKuList", game_product.toString());
                    }

                    // For each provider the appid and open state are stored and enabled providers
                    // added to loginTypeSetting. Separately, any entry with open 1, whatever its
                    // provider, goes to thirdLoginList.
                    JSONArray third_login = game_other_cfg.optJSONArray("third_login");
                    for (int i = 0; i < third_login.length(); i++) {
                        String name = ((JSONObject) third_login.get(i)).optString("provider");
                        if ("google".equals(name)) {
                            googleAppID = ((JSONObject) third_login.get(i)).optString("appid");
                            googleOpenState = ((JSONObject) third_login.get(i)).optInt("open");
                            if (googleOpenState == 1) {
                                loginTypeSetting.add(((JSONObject) third_login.get(i)).optString("provider"));
                            }
                        } else if ("facebook".equals(name)) {
                            facebookAppID = ((JSONObject) third_login.get(i)).optString("appid");
                            facebookOpenState = ((JSONObject) third_login.get(i)).optInt("open");
                            if (facebookOpenState == 1) {
                                loginTypeSetting.add(((JSONObject) third_login.get(i)).optString("provider"));
                            }
                        } else if ("email".equals(name)) {
                            emailOpenState = ((JSONObject) third_login.get(i)).optInt("open");
                            if (emailOpenState == 1) {
                                loginTypeSetting.add(((JSONObject) third_login.get(i)).optString("provider"));
                            }
                        } else if ("qoo".equals(name)) {
                            qooOpenState = ((JSONObject) third_login.get(i)).optInt("open");
                            if (qooOpenState == 1) {
                                loginTypeSetting.add("QooApp");
                                // Enabling qoo also initializes the external login SDK. Both
                                // callbacks are empty, so that outcome does not affect init.
                                MKOverseasPay.getInstance().initLoginSDK(context, new OnSDKInitListener() {
                                    @Override
                                    public void initSuccess() {

                                    }

                                    @Override
                                    public void initFail() {

                                    }
                                });
                            }
                        }
                        if (((JSONObject) third_login.get(i)).optInt("open") == 1) {
                            thirdLoginList.add((JSONObject) third_login.get(i));
                        }
                    }

                    // Only entries with open 1 are kept, with the name lowercased. Example: {name
                    // Cafe, url u, open 1} maps cafe to u, and goGameCommunityWebActivity sends
                    // cafe to the Naver home.
                    JSONArray game_community = data.optJSONArray("game_community");
                    for (int i = 0; i < game_community.length(); i++) {
                        int open = ((JSONObject) game_community.get(i)).optInt("open");
                        MKLogger.i(TAG, open + "");
                        if (open == 1) {
                            gameCommMap.put(((JSONObject) game_community.get(i)).optString("name").toLowerCase(), ((JSONObject) game_community.get(i)).optString("url"));
                            gameCommList.add(((JSONObject) game_community.get(i)).optString("name").toLowerCase());
                        }
                    }
                    pic_code_open = game_other_cfg.optInt("pic_code_open");
                    // login_display must be a numeric string; the parsed value becomes
                    // SwitchUIOpen, which gates binding and switching.
                    SwitchUIOpen = Integer.valueOf(game_other_cfg.optString("login_display"));
                    pic_code_platform_id = game_other_cfg.optString("pic_platform_id");
                    pic_code_url = game_other_cfg.optString("pic_verify_url");

                    user_policy = game_other_cfg.optString("user_policy");
                    delete_user_policy = game_other_cfg.optString("delete_user_policy");
                    // A non-empty user_policy turns on the privacy entry and gets a language
                    // suffix: the last five characters, expected to be .html, are cut and /XX.html
                    // appended. Example: .../policy.html on an English device becomes
                    // .../policy/EN.html. delete_user_policy is rewritten in the same way.
                    if (user_policy != null && user_policy.length() > 0) {
                        isUserCenterPrivacyOpen = true;
                        // The device language decides first. default_lang (jp, kr, ft, zh) is used
                        // only when the device is none of zh, en, ja, ko, and EN is the last
                        // fallback.
                        if (Locale.getDefault().getLanguage().equals("zh")) {
                            if (!Locale.getDefault().getCountry().equals("CN")) {
                                user_policy = user_policy.substring(0, user_policy.length() - 5) + "/FT.html";
                                delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/FT.html";
                            } else {
                                user_policy = user_policy.substring(0, user_policy.length() - 5) + "/CN.html";
                                delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/CN.html";
                            }
                        }else if (Locale.getDefault().getLanguage().equals("en") || Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("ko")) {
                            // For en, ja and ko the code is the device language in upper case: ja
                            // gives /JA.html and ko gives /KO.html.
                            user_policy = user_policy.substring(0, user_policy.length() - 5) + "/" + Locale.getDefault().getLanguage().toUpperCase() + ".html";
                            delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/" + Locale.getDefault().getLanguage().toUpperCase() + ".html";

                        } else if (default_lang.equals("jp")) {
                            user_policy = user_policy.substring(0, user_policy.length() - 5) + "/JA.html";
                            delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/JA.html";
                        } else if (default_lang.equals("kr")) {
                            user_policy = user_policy.substring(0, user_policy.length() - 5) + "/KO.html";
                            delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/KO.html";
                        } else if (default_lang.equals("ft")) {
                            user_policy = user_policy.substring(0, user_policy.length() - 5) + "/FT.html";
                            delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/FT.html";
                        } else if (default_lang.equals("zh")) {
                            user_policy = user_policy.substring(0, user_policy.length() - 5) + "/CN.html";
                            delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/CN.html";
                        } else {
                            user_policy = user_policy.substring(0, user_policy.length() - 5) + "/EN.html";
                            delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/EN.html";
                        }
                    } else {
                        isUserCenterPrivacyOpen = false;
                    }
                    // Both URLs are saved on every successful load, rewritten or not.
                    MKSharedPreferencesUtil.setParam(context, "user_policy", user_policy);
                    MKSharedPreferencesUtil.setParam(context, "delete_user_policy", delete_user_policy);

                    // user_policy_open 1 routes through the privacy page; any other value marks
                    // the policy accepted and reports init success at once.
                    int codeOpen = game_other_cfg.optInt("user_policy_open");
                    ironsource_server_callback_open = game_other_cfg.optInt("ironsource_server_callback_open");

                    // Reported before the privacy step, so it does not wait for the user to
                    // accept.
                    if (onSubmitTADataListener != null) {
                        onSubmitTADataListener.submitTAUserInfo(5, "sdk_InitSuccess", new JSONObject());
                    }
                    if (codeOpen == 1) { // 1: the privacy policy has to be shown first
                        // showPrivacyActivity calls initSuccess itself once UserPolicyActivate is
                        // stored; otherwise it opens the page, and init success is not reported
                        // from this handler.
                        showPrivacyActivity(user_policy);
                    } else {
                        MKSharedPreferencesUtil.setParam(context, "UserPolicyActivate", true);
                        initSuccess();

                    }
                } catch (JSONException e) {
                    initFail();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A network failure reports init failure first, then shows the network error
                // toast.
                MKLogger.i(TAG, "error:" + error.toString());
                initFail();
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error"))).show();
            }
        });
    }


    public void setAppLanguage(Activity context) {
        // Acts only when the device language is none of zh, en, ja, ko. It then sets the given
        // Activity's resource locale from default_lang: jp Japanese, kr Korean, ft Taiwan, zh
        // Chinese, anything else English. Example: a fr device with default_lang kr gets Korean
        // strings.
        if (!Locale.getDefault().getLanguage().equals("zh") && !Locale.getDefault().getLanguage().equals("en") && !Locale.getDefault().getLanguage().equals("ja") && !Locale.getDefault().getLanguage().equals("ko")) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // This can run before settings arrive, so a missing default_lang is set to en in the
            // field itself and stays so until settings replace it.
            if (default_lang == null || default_lang.length() == 0) {
                default_lang = "en";
            }
            if (default_lang.equals("jp")) {
                config.setLocale(Locale.JAPANESE);
            } else if (default_lang.equals("kr")) {
                config.setLocale(Locale.KOREAN);
            } else if (default_lang.equals("ft")) {
                config.setLocale(Locale.TAIWAN);
            } else if (default_lang.equals("zh")) {
                config.setLocale(Locale.CHINESE);
            } else {
                config.setLocale(Locale.ENGLISH);
            }
            // updateConfiguration changes the Resources in place, so strings loaded afterwards use
            // the new locale; showWelcome calls this again before building its text.
            resources.updateConfiguration(config, dm);
        }
    }

    public void initUserSurvey(String roleId, String serverId) {
        // Only records the ids for later survey requests; nothing is sent.
        serverID = serverId;
        roleID = roleId;
    }

    public void getUserSurvey(final Activity context) {

        // userSurveyOpen comes from isUserSurveyOpen or goUserCenterActivity(0); until one of them
        // stores a non-zero is_open, this does nothing.
        if (userSurveyOpen == 0) {
            return;
        }

        // Sends the stored server, role and callback URL with the saved uuid. The survey page
        // opens only on error 0 with data; other errors, parse errors and network failures show
        // nothing.
        MKUserSurveyMethod method = new MKUserSurveyMethod();

        method.server_id = serverID;
        method.role_id = roleID;
        method.callbackUrl = survryCallbackUrl;
        String userID = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.uuid = userID;

        method.post(new MKLoadingHandler(context) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getUserSurvey:" + content);
                try {
                    JSONObject jsons = new JSONObject(content);
                    int error = jsons.optInt("error");
                    if (error == 0) {
                        JSONObject data = jsons.optJSONObject("data");
                        if (data != null) {
                            JSONArray array = data.getJSONArray("survey");
                            // The arrays and gift lists are rebuilt on each success; a
                            // JSONException partway leaves the earlier entries filled and opens no
                            // page.
                            userSurveyNum = array.length();
                            userSurveyTime = new String[array.length()];
                            userSurveyUrl = new String[array.length()];
                            giftIcon.clear();
                            giftNum.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsons2 = array.getJSONObject(i);
                                userSurveyTime[i] = jsons2.getString("countdown");
                                JSONArray array2 = jsons2.getJSONArray("gift_content");
                                userSurveyUrl[i] = jsons2.getString("survey_url");
                                String[] bb = new String[array2.length()];
                                String[] cc = new String[array2.length()];
                                for (int j = 0; j < array2.length(); j++) {
                                    JSONObject jsons3 = array2.getJSONObject(j);
                                    bb[j] = jsons3.getString("icon_url");
                                    cc[j] = jsons3.getString("gift_num");
                                }
                                // Index i in giftIcon and giftNum lines up with userSurveyUrl and
                                // userSurveyTime.
                                giftIcon.add(bb);
                                giftNum.add(cc);
                            }
                            goUserSurveyActivity();
                        }
                    }
                } catch (JSONException e) {
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);

            }

        });

    }

    public void getUserOldSurvey() {
        // Past surveys for the saved uuid, server and role. A non-zero error, an empty list or a
        // parse error opens the no-survey page; a non-empty list fills the old survey arrays and
        // opens the list page. A network failure only shows a toast.
        MKUserOldSurveyMethod method = new MKUserOldSurveyMethod();

        method.server_id = serverID;
        method.role_id = roleID;
        String userID = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.uuid = userID;

        method.post(new MKLoadingHandler(context) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getUserSurvey:" + content);
                try {
                    JSONObject jsons = new JSONObject(content);
                    int error = jsons.optInt("error");
                    if (error != 0) {
                        goUserOldNoSurveyActivity();
                        return;
                    }
                    // data is read as a JSON array here, unlike the object with a survey array in
                    // getUserSurvey.
                    JSONArray array = jsons.getJSONArray("data");
                    userOldSurveyNum = array.length();
                    if (userOldSurveyNum == 0) {
                        goUserOldNoSurveyActivity();
                        return;
                    }

                    userOldSurveyTime = new String[array.length()];
                    giftOldIcon.clear();
                    giftOldNum.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsons2 = array.getJSONObject(i);
                        userOldSurveyTime[i] = jsons2.getString("complete_time");
                        JSONArray array2 = jsons2.getJSONArray("gift_content");
                        String[] bb = new String[array2.length()];
                        String[] cc = new String[array2.length()];
                        for (int j = 0; j < array2.length(); j++) {
                            JSONObject jsons3 = array2.getJSONObject(j);
                            bb[j] = jsons3.getString("icon_url");
                            cc[j] = jsons3.getString("gift_num");
                        }
                        giftOldIcon.add(bb);
                        giftOldNum.add(cc);
                    }
                    goUserOldSurveyActivity();
                } catch (JSONException e) {
                    goUserOldNoSurveyActivity();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error"))).show();

            }

        });
    }

    /**
     * 游客登录
     *
     * @param deviceId 设备标识
     */
    public void goTouristLogin(final Activity activity, final String deviceId) {
        // Reported before the request is sent, whatever its outcome.
        if (null != onSubmitTADataListener) {

            onSubmitTADataListener.submitTAUserInfo(5, "sdk_LoginRequest", new JSONObject());
        }
        // The device id is adid, the external login SDK's data or a game account, depending on
        // which entry point called this.
        MKTouristLoginMethod touristLoginMethod = new MKTouristLoginMethod();
        touristLoginMethod.device_id = deviceId;
        touristLoginMethod.post(new MKLoadingHandler(activity) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "goTouristLogin=content:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A non-zero error or missing data ends in loginFail.
                    if (jsonObject.optInt("error") != 0) {
                        loginFail();
                    } else {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject == null) {
                            // 异常情况
                            loginFail();
                            return;
                        }
                        // Credentials are saved before the suspend check, so a suspended account's
                        // uuid and token are still stored for the next auto login.
                        MKSharedPreferencesUtil.setParam(context, "uuid", dataObject.optString("uuid"));
                        MKSharedPreferencesUtil.setParam(context, "token", dataObject.optString("token"));
                        MKSharedPreferencesUtil.setParam(context, "showName", dataObject.optString("showName"));
                        MKSharedPreferencesUtil.setParam(context, "displayName", dataObject.optString("displayName"));
                        int third_login_type = dataObject.optInt("third_login_type");
                        boolean isTourist;
                        MKSharedPreferencesUtil.setParam(context, "third_login_type", third_login_type);
                        // A suspended account opens the suspend page with time, account, reason
                        // and note; neither loginSuccess nor loginFail is called on this path.
                        if (dataObject.optInt("isSuspend") == 1) {
                            //被封号了
                            String suspendTime = dataObject.optString("suspendTime");
                            String suspendAccount = dataObject.optString("displayName");
                            String suspendReason = dataObject.optString("suspendReason");
                            String note = dataObject.optString("note");
                            Intent intent = new Intent();
                            intent.setClass(context, MKLoginSuspendActivity.class);
                            intent.putExtra("suspendTime", suspendTime);
                            intent.putExtra("suspendAccount", suspendAccount);
                            intent.putExtra("suspendReason", suspendReason);
                            intent.putExtra("note", note);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            sdkID = dataObject.optString("displayName");
                            if (null != onSubmitTADataListener) {
                                JSONObject objectDatum = new JSONObject();
                                objectDatum.put("mj_miaoku_user_id", dataObject.optString("displayName"));
                                onSubmitTADataListener.submitTAUserInfo(4, "", objectDatum);
                            }
                            // Read with get, not opt: a response without any of these three fields
                            // jumps to the catch and reports loginFail, after the credentials were
                            // already saved.
                            delete_status = dataObject.getInt("delete_status");
                            delete_time = dataObject.getLong("delete_time");
                            delete_timestamp = dataObject.getInt("delete_timestamp");
                            JSONArray bindTypeData = dataObject.optJSONArray("bind_third_login_type");
                            jxBindThirdData(bindTypeData);
                            // third_login_type 0 marks a tourist account; this flag reaches the
                            // login listener as its second argument.
                            isTourist = dataObject.optInt("third_login_type") == 0 ? true : false;
                            JSONObject bindDetailObject = dataObject.optJSONObject("bind_third_login_type_detail");
                            // Key 6 of the detail object holds the bound email address.
                            if (bindDetailObject != null && bindDetailObject.length() > 0) {
                                MKSharedPreferencesUtil.setParam(context, "email_account", bindDetailObject.optString("6"));
                            }
                            loginSuccess(dataObject.optString("showName"), isTourist);
                            // isNew 1 sends the registration events, with mj_register_time set to
                            // the estimated server time formatted by getTime.
                            if (dataObject.optInt("isNew") == 1) {
                                if (null != onSubmitTADataListener) {
                                    onSubmitTADataListener.submitTAUserInfo(5, "af_account_register", new JSONObject());
                                    onSubmitTADataListener.submitTAUserInfo(5, "af_create_account", new JSONObject());
                                    try {
                                        JSONObject objectDatum = new JSONObject();
                                        objectDatum.put("mj_register_time", getTime(current_timestamp + System.currentTimeMillis() - timestamp));
                                        onSubmitTADataListener.submitTAUserInfo(2, "", objectDatum);
                                        onSubmitTADataListener.submitTAUserInfo(0, "mj_creat_account", new JSONObject());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // This check sits outside the listener null check above, so it
                                // checks the listener again before reporting.
                                if (hwPayWay.equals("19") && null != onSubmitTADataListener) {
                                    JSONObject objectDatum = new JSONObject();
                                    objectDatum.put("mj_bind_name", deviceId);
                                    onSubmitTADataListener.submitTAUserInfo(0, "mj_bind_account", objectDatum);
                                }
                            }
                            // The welcome toast reads third_login_type, which this handler saved
                            // before calling it.
                            showWelcome(dataObject.optString("displayName"));
                        }
                    }
                } catch (JSONException e) {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // 提示失败
                loginFail();
                MKLogger.i(TAG, "onFailure:" + t.toString());
            }
        });
    }

    public void goAutoLogin(final String deviceId) {
        // Logs in again with the saved uuid and token; deviceId is used only for the tourist
        // fallbacks below.
        MKAutoLoginMethod autoLoginMethod = new MKAutoLoginMethod();
        autoLoginMethod.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        autoLoginMethod.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        autoLoginMethod.post(new MKLoadingHandler(context) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "goAutoLogin:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.optInt("error") != 0) {
                        // Error 3 falls back to a tourist login. Other errors depend on the saved
                        // login type: 0 or 8 fall back to a tourist login, any other type opens
                        // the login invalid page. Example: saved type 1 with error 2 opens that
                        // page.
                        if (jsonObject.optInt("error") == 3) {
                            goTouristLogin(context, deviceId);
                        } else {
                            int third_login_type = (Integer) MKSharedPreferencesUtil.getParam(context, "third_login_type", 0);
                            if (third_login_type != 0 && third_login_type != 8) {
                                showLoginInvalidActivity(deviceId);
                            } else {
                                goTouristLogin(context, deviceId);
                            }
                        }
                    } else {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject == null) {
                            // 异常情况
                            showLoginInvalidActivity(deviceId);
                            return;
                        }
                        MKSharedPreferencesUtil.setParam(context, "uuid", dataObject.optString("uuid"));
                        MKSharedPreferencesUtil.setParam(context, "token", dataObject.optString("token"));
                        MKSharedPreferencesUtil.setParam(context, "showName", dataObject.optString("showName"));
                        MKSharedPreferencesUtil.setParam(context, "displayName", dataObject.optString("displayName"));
                        boolean isTourist;
                        if (dataObject.optInt("isSuspend") == 1) {
                            //被封号了
                            String suspendTime = dataObject.optString("suspendTime");
                            String suspendAccount = dataObject.optString("displayName");
                            String suspendReason = dataObject.optString("suspendReason");
                            String note = dataObject.optString("note");
                            Intent intent = new Intent();
                            intent.setClass(context, MKLoginSuspendActivity.class);
                            intent.putExtra("suspendTime", suspendTime);
                            intent.putExtra("suspendAccount", suspendAccount);
                            intent.putExtra("suspendReason", suspendReason);
                            intent.putExtra("note", note);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            sdkID = dataObject.optString("displayName");
                            if (null != onSubmitTADataListener) {
                                JSONObject objectDatum = new JSONObject();
                                objectDatum.put("mj_miaoku_user_id", dataObject.optString("displayName"));
                                onSubmitTADataListener.submitTAUserInfo(4, "", objectDatum);
                            }
                            // Read with get, not opt: a missing field reaches the catch, which
                            // opens the login invalid page.
                            delete_status = dataObject.getInt("delete_status");
                            delete_time = dataObject.getLong("delete_time");
                            delete_timestamp = dataObject.getInt("delete_timestamp");
                            isTourist = dataObject.optInt("third_login_type") == 0 ? true : false;
                            JSONObject bindDetailObject = dataObject.optJSONObject("bind_third_login_type_detail");
                            if (bindDetailObject != null && bindDetailObject.length() > 0) {
                                MKSharedPreferencesUtil.setParam(context, "email_account", bindDetailObject.optString("6"));
                                // The remembered email list grows only when this login itself is
                                // by email, type 6.
                                if (dataObject.optInt("third_login_type") == 6) {
                                    addEmailAccountList(bindDetailObject.optString("6"));
                                }
                            }

                            // third_login_type is saved only after this call, so the login method
                            // report inside loginSuccess reads the type stored before this
                            // response; the welcome toast below sees the new one.
                            loginSuccess(dataObject.optString("showName"), isTourist);

                            MKSharedPreferencesUtil.setParam(context, "third_login_type", dataObject.optInt("third_login_type"));
                            JSONArray bindTypeData = dataObject.optJSONArray("bind_third_login_type");
                            // 保存绑定过的渠道
                            jxBindThirdData(bindTypeData);
                            showWelcome(dataObject.optString("displayName"));
                        }
                    }
                } catch (JSONException e) {
                    showLoginInvalidActivity(deviceId);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // 提示失败
                loginFail();
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error"))).show();
            }
        });
    }

    public void goThreadLogin(Activity activity, final String open_id, final String token, int type, String psd) {
        // Login with a third-party identity or email; type is the login type code and psd the
        // password for email. A successful answer takes one of three routes: the same account
        // again, a re-login after the session expired, or a switch to another account.
        final MKThreadLoginMethod loginMethod = new MKThreadLoginMethod();
        loginMethod.open_id = open_id;
        loginMethod.token = token;
        loginMethod.type = type + "";
        loginMethod.psd = psd;
        loginMethod.post(new MKLoadingHandler(activity) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "==goThreadLogin==" + content);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(content);
                    if (jsonObject.optInt("error") == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject == null) {
                            switchLoginFail();
                            return;
                        }
                        if (MKSharedPreferencesUtil.getParam(context, "uuid", "").equals(dataObject.optString("uuid")) && !isLoginInvaildIn) {//如果UID相同并且不是session失效后的第一次登录则关闭登录界面
                            if (dataObject.optInt("third_login_type") == 6) {//如果是邮箱登录的(兼容非切换账号登录)，需要关闭掉切换账号的登录界面
                                // isAccountPsd tells which email path led here. The login page
                                // path closes the login and switch screens; the code and retrieve
                                // paths also close the password, code and retrieve screens.
                                if (isAccountPsd) {
                                    MKActivityManager.getAppManager().finishActivity(MKEmailLoginActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKSwitchAccountActivity.class);
                                } else {
                                    MKActivityManager.getAppManager().finishActivity(MKEmailPsdActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailCodeActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailRetrievePsdActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailLoginActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKSwitchAccountActivity.class);
                                }
                            } else {//非邮箱登录
                                MKActivityManager.getAppManager().finishActivity();
                            }
                            // Tip 0 marks a login into the account already in use; this route
                            // calls neither switchLoginSuccess nor loginSuccess, so the game gets
                            // no login callback.
                            goSwitchAccountTipActivity(0);//显示切换账号提示
                            MKSharedPreferencesUtil.setParam(context, "uuid", dataObject.optString("uuid"));
                            MKSharedPreferencesUtil.setParam(context, "token", dataObject.optString("token"));
                            MKSharedPreferencesUtil.setParam(context, "showName", dataObject.optString("showName"));
                            MKSharedPreferencesUtil.setParam(context, "displayName", dataObject.optString("displayName"));
                            MKSharedPreferencesUtil.setParam(context, "third_login_type", dataObject.optInt("third_login_type"));
                            JSONArray third_login_type_detail = dataObject.optJSONArray("bind_third_login_type");
                            jxBindThirdData(third_login_type_detail);


                            if (onRefreshUserCenterUIListener != null) {
                                onRefreshUserCenterUIListener.refreshUI(0);
                            }
                            return;
                        }
                        //保存用户信息
                        MKSharedPreferencesUtil.setParam(context, "uuid", dataObject.optString("uuid"));
                        MKSharedPreferencesUtil.setParam(context, "token", dataObject.optString("token"));
                        MKSharedPreferencesUtil.setParam(context, "showName", dataObject.optString("showName"));
                        MKSharedPreferencesUtil.setParam(context, "displayName", dataObject.optString("displayName"));
                        MKSharedPreferencesUtil.setParam(context, "third_login_type", dataObject.optInt("third_login_type"));

                        //登录账号是否被暂停的状态
                        if (dataObject.optInt("isSuspend") == 1){
                            String time = dataObject.optString("suspendTime");
                            String account = dataObject.optString("displayName");
                            String reason = dataObject.optString("suspendReason");
                            String note = dataObject.optString("note");
                            Intent intent = new Intent();
                            intent.setClass(context, MKLoginSuspendActivity.class);
                            intent.putExtra("suspendTime",time);
                            intent.putExtra("suspendAccount",account);
                            intent.putExtra("suspendReason",reason);
                            intent.putExtra("note",note);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return;
                        }

                        sdkID = dataObject.optString("displayName");
                        if(onSubmitTADataListener != null){
                            JSONObject data1 = new JSONObject();
                            data1.put("mj_miaoku_user_id",dataObject.optString("displayName"));
                            onSubmitTADataListener.submitTAUserInfo(4,"",data1);
                        }
                        // Read with get, not opt: a missing field reaches the catch and shows the
                        // switch failure toast.
                        MKOverseasSDK.this.delete_status = dataObject.getInt("delete_status");
                        MKOverseasSDK.this.delete_time = dataObject.getLong("delete_time");
                        MKOverseasSDK.this.delete_timestamp = dataObject.getInt("delete_timestamp");
                        JSONArray array = dataObject.optJSONArray("bind_third_login_type");
                        jxBindThirdData(array);
                        JSONObject emailObject = dataObject.optJSONObject("bind_third_login_type_detail");
                        if (emailObject != null && emailObject.length() > 0) {
                            MKSharedPreferencesUtil.setParam(context, "email_account", emailObject.optString("6"));
                            if (dataObject.optInt("third_login_type") == 6) {
                                addEmailAccountList(emailObject.optString("6"));
                            }
                        }
                        if (isLoginInvaildIn) {//如果是登陆失效，则关闭所有界面
                            // This route reports loginSuccess instead of switchLoginSuccess, which
                            // also reruns the daily cancel tip check, push token fetch and pay
                            // init.
                            MKActivityManager.getAppManager().finishAllActivity();
                            showWelcome(dataObject.optString("displayName"));
                            Boolean isGuest = false;
                            if (dataObject.optInt("third_login_type") == 0) {
                                isGuest = true;
                            }
                            loginSuccess(dataObject.optString("showName"), isGuest);
                        } else {//正常登录流程
                            if (onRefreshUserCenterUIListener != null) {
                                onRefreshUserCenterUIListener.refreshUI(0);
                            }
                            MKActivityManager.getAppManager().finishActivity();
                            switchLoginSuccess(dataObject.optString("showName"));
                            if (dataObject.optInt("isNew") != 1) {//非新注册账号则直接关闭所有界面，并显示欢迎界面；新注册账号则显示注册成功提示
                                MKActivityManager.getAppManager().finishAllActivity();
                                showWelcome(dataObject.optString("displayName"));
                            } else {
                                // Tip 1 marks a new registration. Its events need the data
                                // listener, so without one the method ends here.
                                goSwitchAccountTipActivity(1);
                                if(onSubmitTADataListener == null){
                                    return;
                                }
                                onSubmitTADataListener.submitTAUserInfo(5,"af_account_register",new JSONObject());  //注册
                                onSubmitTADataListener.submitTAUserInfo(5,"af_create_account",new JSONObject());//创建账号
                                try {
                                    JSONObject data1 = new JSONObject();
                                    data1.put("mj_register_time",getTime(current_timestamp + (System.currentTimeMillis() - timestamp)));//注册时间
                                    onSubmitTADataListener.submitTAUserInfo(2,"",data1);

                                    onSubmitTADataListener.submitTAUserInfo(0,"mj_creat_account",new JSONObject());//C端打点：创建账号

                                    // The bind events carry third_identifier under a key chosen by
                                    // login type 1, 2, 6 or 8; other types send no bind event.
                                    int type = dataObject.optInt("third_login_type");
                                    if(type == 1){
                                        JSONObject data2 = new JSONObject();
                                        data2.put("mj_bind_Google",dataObject.optString("third_identifier"));//用户注册绑定的google
                                        onSubmitTADataListener.submitTAUserInfo(2,"",data2);

                                        JSONObject data4 = new JSONObject();
                                        data4.put("mj_bind_name",dataObject.optString("third_identifier"));//用户注册绑定的账号（C端打点）
                                        onSubmitTADataListener.submitTAUserInfo(0,"mj_bind_account",data4);
                                    }else if(dataObject.optInt("third_login_type") == 2){
                                        JSONObject data3 = new JSONObject();
                                        data3.put("mj_bind_Facebook",dataObject.optString("third_identifier"));//用户注册绑定的facebook
                                        onSubmitTADataListener.submitTAUserInfo(2,"",data3);

                                        JSONObject data5 = new JSONObject();
                                        data5.put("mj_bind_name",dataObject.optString("third_identifier"));//用户注册绑定的账号（C端打点）
                                        onSubmitTADataListener.submitTAUserInfo(0,"mj_bind_account",data5);
                                    }else if(dataObject.optInt("third_login_type") == 6){
                                        JSONObject data6 = new JSONObject();
                                        data6.put("mj_bind_Email",dataObject.optString("third_identifier"));//用户注册绑定的Email
                                        onSubmitTADataListener.submitTAUserInfo(2,"",data6);

                                        JSONObject data7 = new JSONObject();
                                        data7.put("mj_bind_name",dataObject.optString("third_identifier"));//用户注册绑定的账号（C端打点）
                                        onSubmitTADataListener.submitTAUserInfo(0,"mj_bind_account",data7);
                                    }else if(dataObject.optInt("third_login_type") == 8){
                                        JSONObject data22 = new JSONObject();
                                        data22.put("mj_bind_QooApp",dataObject.optString("third_identifier"));//用户注册绑定的QOO
                                        onSubmitTADataListener.submitTAUserInfo(2,"",data22);

                                        JSONObject data23 = new JSONObject();
                                        data23.put("mj_bind_name",dataObject.optString("third_identifier"));//用户注册绑定的账号（C端打点）
                                        onSubmitTADataListener.submitTAUserInfo(0,"mj_bind_account",data23);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (jsonObject.optInt("error") == 4) {//登录时账号不存在
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_account_invalid_tv"))).show();
                    } else if (jsonObject.optInt("error") == 5) {//密码错误
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_psd_edit_hint_tv"))).show();
                    } else if (jsonObject.optInt("error") == 11) {//密码输入错误次数超限
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_psd_input_error_limit_tv"))).show();
                    } else if (jsonObject.optInt("error") == 12) {//验证码无效
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_code_invalid_tv"))).show();
                    } else {
                        // Any other error shows the switch failure text chosen by the saved
                        // switch_type.
                        switchLoginFail();//提示登录失败
                    }
                } catch (JSONException e) {
                    switchLoginFail();//提示登录失败
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A network failure only shows a toast; neither login listener callback runs.
                MKLogger.i(TAG, "===" + error.toString());
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error"))).show();
            }
        });
    }

    public void goThreadBind(final Activity activity, final String open_id, final String third_token, int type, String password) {
        // Binds a third-party or email identity to the logged-in account, sending the saved uuid
        // and token. bindType, set beforehand with setBindType, picks the events and messages,
        // while the bindSuccess callback gets the response's third_login_type.
        MKThreadBindMethod method = new MKThreadBindMethod();
        method.open_id = open_id;
        method.third_token = third_token;
        method.type = type + "";
        method.password = password;
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.post(new MKAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "goThreadBind:" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optInt("error") == 0) {
                        JSONObject data = obj.optJSONObject("data");
                        if (data != null) {
                            // The response may carry a new uuid and token, so the stored
                            // credentials are replaced as in a login.
                            MKSharedPreferencesUtil.setParam(context, "uuid", data.optString("uuid"));
                            MKSharedPreferencesUtil.setParam(context, "token", data.optString("token"));
                            MKSharedPreferencesUtil.setParam(context, "showName", data.optString("showName"));
                            MKSharedPreferencesUtil.setParam(context, "displayName", data.optString("displayName"));
                            MKSharedPreferencesUtil.setParam(context, "third_login_type", data.optInt("third_login_type"));
                            JSONArray array = data.optJSONArray("bind_third_login_type");
                            jxBindThirdData(array);
                            JSONObject bind_third_login_type_detail = data.optJSONObject("bind_third_login_type_detail");
                            if (bind_third_login_type_detail != null && bind_third_login_type_detail.length() > 0) {
                                MKSharedPreferencesUtil.setParam(context, "email_account", bind_third_login_type_detail.optString("6"));
                                if (data.optInt("third_login_type") == 6) {
                                    addEmailAccountList(bind_third_login_type_detail.optString("6"));
                                }
                            }
                            // The user center and bind screens are refreshed before the game's
                            // bindSuccess callback.
                            if (onRefreshUserCenterUIListener != null) {
                                onRefreshUserCenterUIListener.refreshUI(0);
                            }
                            if (onRefreshBindAccountUIListener != null) {
                                onRefreshBindAccountUIListener.refreshUI();
                            }
                            if (onLoginStateListener != null) {
                                onLoginStateListener.bindSuccess(data.optInt("third_login_type"));
                            }
                            if (onSubmitTADataListener != null) {
                                if (bindType == 1) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_Google", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(2, "", jsonObject);
                                    jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_name", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(0, "mj_bind_account", jsonObject);
                                } else if (bindType == 2) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_Facebook", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(2, "", jsonObject);
                                    jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_name", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(0, "mj_bind_account", jsonObject);
                                } else if (bindType == 6) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_Email", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(2, "", jsonObject);
                                    jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_name", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(0, "mj_bind_account", jsonObject);
                                } else if (bindType == 8) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_QooApp", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(2, "", jsonObject);
                                    jsonObject = new JSONObject();
                                    jsonObject.put("mj_bind_name", data.optString("third_identifier"));
                                    onSubmitTADataListener.submitTAUserInfo(0, "mj_bind_account", jsonObject);
                                }
                            }
                            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_success"))).show();
                            // Only email binds close screens here, chosen by the email path that
                            // was used.
                            if (bindType == 6) {
                                // isAccountPsd starts false (constructor).
                                // goEmailAccountLoginActivity and goEmailAccountBindActivity set
                                // it to true, and goEmailAccountRegisterActivity sets it to false.
                                if (isAccountPsd) {
                                    MKActivityManager.getAppManager().finishActivity(MKEmailBindActivity.class);
                                } else {
                                    MKActivityManager.getAppManager().finishActivity(MKEmailPsdActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailCodeActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailRegisterActivity.class);
                                    // isEmailAccountBinded starts false (constructor) and is
                                    // set through setEmailAccountBinded.
                                    if (isEmailAccountBinded) {
                                        MKActivityManager.getAppManager().finishActivity(MKEmailBindActivity.class);
                                    }
                                }
                            }
                        } else {
                            // error 0 without data counts as a failed bind.
                            bindAccountFail();
                        }
                    } else if (obj.optInt("error") == 10) {
                        // the third-party account is already bound
                        if (bindType == 1) {
                            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_binded_google"))).show();
                        } else if (bindType == 2) {
                            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_binded_facebook"))).show();
                        } else if (bindType == 6) {
                            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_binded_email"))).show();
                        } else if (bindType == 8) {
                            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_fail_qoo"))).show();
                        }
                    } else if (obj.optInt("error") == 4) {
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_account_invalid_tv"))).show();
                    } else if (obj.optInt("error") == 5) {
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_psd_edit_hint_tv"))).show();
                    } else if (obj.optInt("error") == 12) {
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_code_invalid_tv"))).show();
                    } else {
                        // Any other error, and an unreadable body, go to bindAccountFail, which
                        // shows the same already-bound texts.
                        bindAccountFail();
                    }
                } catch (JSONException e) {
                    bindAccountFail();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                MKLogger.i(TAG, "goThreadBind:onFailure");
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error"))).show();
            }
        });
    }

    public void showPrivacyActivity(String pri_url) {
        // UserPolicyActivate is stored by initSettingParams when no privacy page is required. Once
        // it is present, init succeeds without the page; otherwise two display events are sent and
        // MKPrivacyActivity opens with the URL.
        if ((boolean) MKSharedPreferencesUtil.getParam(context, "UserPolicyActivate", false)) {
            initSuccess();
        } else {
            if (onSubmitTADataListener != null) {
                onSubmitTADataListener.submitTAUserInfo(0, "mj_agreement_popup", new JSONObject());
                onSubmitTADataListener.submitTAUserInfo(5, "sdk_ShowPrivacyDialog", new JSONObject());
            }
            Intent intent = new Intent();
            intent.setClass(context, MKPrivacyActivity.class);
            intent.putExtra("pri_url", pri_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void showPrivacyTipActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKPrivacyTipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showLoginInvalidActivity(String open_id) {
        // A tourist (type 0) is logged in again as tourist with open_id as device id, with no page
        // shown; any other saved type gets the login invalid page.
        int third_login_type = (int) MKSharedPreferencesUtil.getParam(context, "third_login_type", 0);
        if (third_login_type == 0) {
            goTouristLogin(context, open_id);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MKLoginInvalidActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void bindAccount() {
        // Gated by SwitchUIOpen from login_display; any value other than 1 shows the closed toast
        // instead.
        if (SwitchUIOpen != 1) {
            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_bind_account_ui_close"))).show();
            return;
        }
        MKOverseasSDK.getInstance().goBindAccountActivity();
    }

    public void switchAccount() {
        if (SwitchUIOpen != 1) {
            mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_switch_account_ui_close"))).show();
            return;
        }
        // Tourists (type 0) get the tourist tip screen first; other login types go straight to the
        // switch screen.
        int third_login_type = (int) MKSharedPreferencesUtil.getParam(context, "third_login_type", 0);
        if (third_login_type == 0) {
            MKOverseasSDK.getInstance().goSwitchAccountTouristTipActivity();
        } else {
            MKOverseasSDK.getInstance().goSwitchAccountActivity();
        }
    }

    public void goBindAccountActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKBindAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goSwitchAccountActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKSwitchAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goSwitchAccountTipActivity(int third_login_type) {
        // The extra switch_account_tip carries 0 for a repeat login into the current account and 1
        // for a new registration, as goThreadLogin passes them.
        Intent intent = new Intent();
        intent.setClass(context, MKSwitchAccountTipActivity.class);
        intent.putExtra("switch_account_tip", third_login_type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goSwitchAccountTouristTipActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKSwitchAccountTouristTipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goUserCenterActivity() {
        // Opens only when a uuid is saved, so before the first login this does nothing.
        // screenOrientation 0 picks the portrait class, any other value the landscape one.
        if ((String) MKSharedPreferencesUtil.getParam(context, "uuid", "") != null &&
                ((String) MKSharedPreferencesUtil.getParam(context, "uuid", "")).length() > 0) {
            if (getScreenOrientation() == 0) {
                Intent intent = new Intent();
                intent.setClass(context, MKUserCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(context, MKUserCenterLandscapeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public void goUserCenterActivity(int init) {
        // With init 0 the survey switch is refreshed first and the user center opens when the
        // answer arrives; a network failure opens nothing. Other init values open it at once with
        // the current switch.
        this.isEnterGame = init;
        if (init == 0) {
            MKUserSurveyInitMethod method = new MKUserSurveyInitMethod();
            method.role_id = roleID;
            method.server_id = serverID;
            method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
            method.post(new MKAsyncHttpResponseHandler() {

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    MKLogger.i(TAG, "initUserSurvey:" + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // userSurveyOpen becomes is_open when data is present and 0 on an error or
                        // missing data; a parse error keeps its previous value. The user center
                        // opens in all three cases.
                        if (obj.optInt("error") == 0) {
                            JSONObject data = obj.optJSONObject("data");
                            if (data != null) {
                                userSurveyOpen = data.optInt("is_open");
                                goUserCenterActivity();
                            } else {
                                userSurveyOpen = 0;
                                goUserCenterActivity();
                            }
                        } else {
                            userSurveyOpen = 0;
                            goUserCenterActivity();
                        }
                    } catch (JSONException e) {
                        goUserCenterActivity();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    MKLogger.i(TAG, error.toString());
                    super.onFailure(error);
                }
            });

        } else {
            goUserCenterActivity();
        }

    }


    public void goUserCenterPrivacyActivity() {
        // Reports the agreement entry before opening the user center privacy page.
        if (onSubmitTADataListener != null) {
            onSubmitTADataListener.submitTAUserInfo(0, "mj_agreement_entry", new JSONObject());
        }
        Intent intent = new Intent();
        intent.setClass(context, MKUserCenterPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goGameCommunityWebActivity(String title) {
        // Titles match ignoring case: cafe goes to the Naver home, anything else opens the web
        // page with the lowercased title, which matches the gameCommMap keys.
        if (title.toLowerCase().equals("cafe")) {
            openNaverComment(context);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, MKGameCommunityWebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("game_community_title", title.toLowerCase());
            context.startActivity(intent);
        }
    }

    public void goUserCenterGameActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKGameCommunityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goUserSurveyActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKUserSurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goUserOldNoSurveyActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKUserOldNoSurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goUserOldSurveyActivity() {
        Intent intent = new Intent();
        intent.setClass(context, MKUserOldSurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void goUserCenter1Activity() {
        // Opens the landscape user center whatever screenOrientation holds.
        Intent intent = new Intent();
        intent.setClass(context, MKUserCenterLandscapeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openBrowser(Context activity, String url) {
        // Uses the passed context, not the static Activity; FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context start the viewer.
        MKLogger.i(TAG, url);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");    //设置动作-启动浏览器
        Uri content_url = Uri.parse(url);                    //设置网址
        intent.setData(content_url);                        //设置到intent中
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);                    //Activity响应Intent
    }


    public void goQooAccountLoginActivity(final OnQooLoginListener onQooLoginListener) {
        // Relays the external login SDK's result to the caller, open id and third-party token on
        // success.
        MKOverseasPay.getInstance().loginSDK(context, new OnSDKLoginStateListener() {
            @Override
            public void loginSuccess(String open_id, String third_token) {
                if (onQooLoginListener != null) {
                    onQooLoginListener.loginSuccess(open_id, third_token);
                }
            }

            @Override
            public void loginFail() {
                if (onQooLoginListener != null) {
                    onQooLoginListener.loginFail();
                }
            }
        });
    }



    /**
     * 通过邮箱登录页面开启登录分支页面
     */
    public void goEmailAccountLoginActivity() {
        // isAccountPsd true marks the password path, which goThreadLogin reads to pick the screens
        // it closes; activityState 0 records the login entry.
        isAccountPsd = true;
        isBindRetrievePsd = false;
        activityState = 0;
        Intent intent = new Intent();
        intent.setClass(context, MKEmailLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通过绑定邮箱页面开启登录分支页面
     */
    public void goEmailAccountBindActivity() {
        // activityState 1 records the bind entry; isAccountPsd true makes goThreadBind close only
        // MKEmailBindActivity after a successful email bind.
        activityState = 1;
        isBindRetrievePsd = false;
        isAccountPsd = true;
        Intent intent = new Intent();
        intent.setClass(context, MKEmailBindActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 跳转到注册页面
     */
    public void goEmailAccountRegisterActivity() {
        // The chained assignment clears both flags, so a later email bind closes the password,
        // code and register screens.
        isRetrievePsd = isAccountPsd = false;
        Intent intent = new Intent();
        intent.setClass(context, MKEmailRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 跳转到获取验证码页面
     */
    public void goEmailCodeActivity(String email_account) {
        // The code screen receives the email address as email_account.
        Intent intent = new Intent();
        intent.setClass(context, MKEmailCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("email_account", email_account);
        context.startActivity(intent);
    }

    public void goEmailPsdActivity(String account, String code){
        // Passes the address and the verification code on to the password screen.
        Intent itt = new Intent();
        itt.setClass(context, MKEmailPsdActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        itt.putExtra("email_account", account);
        itt.putExtra("email_code", code);
        context.startActivity(itt);
    }

    public void goEmailRetrievePsdActivity(){
        // Retrieval path: isRetrievePsd true and isAccountPsd false, so a following email login
        // also closes the password, code and retrieve screens.
        isRetrievePsd = true;
        isAccountPsd = false;
        Intent itt = new Intent();
        itt.setClass(context, MKEmailRetrievePsdActivity.class);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(itt);
    }
    public void goEmailTipActivity(int tip_type){
        // tip_type is passed through unchanged to MKEmailTipActivity.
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
        // loginSuccess and switchLoginSuccess open this when delete_status is 1.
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

    public void goUserPayActivity(String product_id, double price,final String virtuaCoinName, int virtuaCoinPrice, int virtuaCoinNum) {
        // payGoogle opens this when the balance covers the product; virtuaCoinPrice is the
        // product's coin cost and virtuaCoinNum the user's balance, both from the coin check.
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
        // Passes balance, coin name, icon URL and description as separate extras.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                //没有通知权限，处理跳转
                long millis = System.currentTimeMillis();
                // Prompt schedule, reached only on Android 13 and later without the notification
                // permission. With nothing stored, getParam returns the millis default, which
                // matches the first-install branch. Example: day 0 stores day 0 and count 1; more
                // calls on day 0 do nothing; day 2 prompts (count 2); day 4 does nothing; day 8
                // resets to day 8 and count 1 and prompts.
                long secondMillis = 24 * 60 * 60 * 1000L;
                // Start of the current UTC day. Example: millis 259205000 gives 259200000.
                long zeroMillis = (millis / secondMillis) * secondMillis;
                long saveCurrent = (long) MKSharedPreferencesUtil.getParam(context, "mk_post_notice_time", millis);
                int saveNum = (int) MKSharedPreferencesUtil.getParam(context, "mk_post_notice_num", 0);

                Log.d(TAG, "saveCurrent=" + saveCurrent);
                Log.d(TAG, "current=" + millis);
                Log.d(TAG, "zero=" + zeroMillis);

                if (millis == saveCurrent) {
                    //第一次安装应用
                    MKSharedPreferencesUtil.setParam(context, "mk_post_notice_time", millis);
                    MKSharedPreferencesUtil.setParam(context, "mk_post_notice_num", saveNum + 1);
                    goPostNotificationsActivity();
                    return;
                }

                // The window runs from that day start to one day later, inclusive at both ends.
                if ((saveCurrent >= zeroMillis) && (saveCurrent <= (zeroMillis + secondMillis))) {
                    //记录在今天，什么都不做
                    return;
                }

                // Within seven days of the stored time the count caps prompts at two. The stored
                // time is not moved, so the week runs from the first prompt.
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
        // Requests an email code with the captcha ticket and randstr. Error 0 refreshes the code
        // screen; any other error or an unreadable body shows the send-limit text.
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
                mkToast(context, context.getResources().getString(MKResourceUtil.getString(context, "mk_network_error"))).show();
            }
        });
    }
    public void addEmailAccountList(String account) {
        MKLogger.i(TAG, "addEmailAccountList:" + account);
        String emailAccountListSave = (String) MKSharedPreferencesUtil.getParam(context, "email_account_list", "");
        if (null == emailAccountListSave || emailAccountListSave.length() == 0) {
            emailAccountList = new ArrayList<>();
        } else {
            MKLogger.i(TAG, "emailAccountListSave:" + emailAccountListSave);
            // Strips the brackets, removes whitespace, then splits on commas to turn toString
            // output back into items.
            String str = emailAccountListSave.substring(1, emailAccountListSave.length() - 1);
            String[] strs = str.replaceAll("\\s", "").split(",");
            emailAccountList = Arrays.asList(strs);
        }
        //new一个新的ArrayList，防止出错
        emailAccountList = new ArrayList<>(emailAccountList);
        // Insertion at index 0 needs the resizable copy above, because Arrays.asList returns a
        // fixed-size list.
        emailAccountList.add(0, account);
        Set<String> set = new HashSet<>();
        List<String> uniqueList = new ArrayList<>();
        for (String item : emailAccountList) {
            // HashSet.add returns false for a repeat, so the first occurrence wins and the new
            // address keeps position 0.
            if (set.add(item)) {
                uniqueList.add(item);
            }
        }
        emailAccountList.clear();
        emailAccountList.addAll(uniqueList);
        MKSharedPreferencesUtil.setParam(context, "email_account_list", emailAccountList.toString());
        // Read back only for the log line below.
        String emailAccountListSave1 = (String) MKSharedPreferencesUtil.getParam(context, "email_account_list", "");
        MKLogger.i(TAG, "emailAccountListSave1:" + emailAccountListSave1);
    }

    /**
     * 获取用户调研问卷开关
     *
     * @param role_id      角色ID
     * @param server_id    服务器ID
     * @param callback_url 问卷调查结束后的回调url
     */
    public void isUserSurveyOpen(String role_id, String server_id, String callback_url, OnInitUserSurverListener onInitUserSurverListener) {
        // Stores server, role and callback URL for getUserSurvey, then asks whether surveys are
        // open. The listener gets true only for is_open 1; errors, missing data, parse errors and
        // network failures give false, and userSurveyOpen changes only when data is present.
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
        // Success needs error 0, data, virtual_coin_open 1 and all four coin fields. Those fields
        // are read with get, so a missing one lands in the catch and reports failure. The listener
        // receives a new JSON string with just num, name, icon and desc.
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
        // Opens the Naver community home with the passed Activity and reports mj_community with
        // type Home. The Sorry and Board variants below differ only in the page opened and the
        // type reported.
        Log.e(TAG,"==openNaverComment==");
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
        // boardId is passed to NNGLink unchanged.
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
        // The label after the welcome text comes from the saved login type: 1 GOGL, 2 FCBK, 6
        // Email, 8 its own label, anything else MVFN. Example: type 2 and message abc show the
        // welcome string followed by FCBK:abc.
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
        // An empty message shows nothing, though the language reset above still runs.
        if (!TextUtils.isEmpty(message)) {
            View welcomeTips = LayoutInflater.from(context).inflate(MKResourceUtil.getLayout(context, "mk_welcome_tips"), null);
            TextView tv = welcomeTips.findViewById(MKResourceUtil.getId(context, "mk_tips_tv"));
            String welcome_str = context.getResources().getString(MKResourceUtil.getString(context, "mk_welcome")) + loginTypeStr + ":" + message;
            tv.setText(welcome_str);
            tv.setTextSize(14);
            welcomeTips.setPadding(10, 25, 10, 25);
            Toast t = new Toast(context);
            t.setDuration(2000);
            t.setView(welcomeTips);
            // Shown at the top centre, 30 px down, with the mk_welcome_tips layout as its view.
            t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 30);
            t.show();
        }
    }

    public Toast mkToast(Context context, String message) {
        // Builds a centred toast with white 14 sp text on the mk_toast_shape background and
        // returns it unshown; callers call show() themselves.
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
        // Only logs; loginSuccess calls it on each login.
        MKLogger.i(TAG, "===initComment===");
    }

    /**
     * Reports the comment reason to the TA data listener
     */
    public void goCommentActivity(String comment, OnGoogleCommentListener onGoogleCommentListener) {
        MKLogger.i(TAG, "===goCommentActivity===");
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

    private void initFirebaseMsg() {
        // Fetches the push token after login. With a token listener set, the token is sent to the
        // server with the saved uuid and token and then passed to the listener; without one,
        // nothing is sent. A failed task only logs.
        MKLogger.i(TAG, "==initFirebaseMsg==");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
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
                            // The commit's answer is not checked; the listener gets the token
                            // right after the request is posted.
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
        // Copies each parameter into the bundle as a string through toString. Example: {level=3}
        // logs level as "3".
        MKLogger.i(TAG, "commitFirebaseEvent==" + setEventName + "==" + parameters.toString());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue().toString());
        }
        firebaseAnalytics.logEvent(setEventName, bundle);
    }

    public void payGoogleXS(String server_id) {
        // Used by getGoogleProductList when channelPayType is 8. It requests an order token with
        // pay_channel_id 8, then passes the project id and pay settings from paramsMap with that
        // token to the pay layer as one JSON string. Errors and failures are only logged.
        MKGetXsollaOrderInfoMethod method = new MKGetXsollaOrderInfoMethod();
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

    public void payGoogle(Activity m_context, final MKGoogleOrderInfo tmp_mkGoogleOrderInfo,final String skuType) {

        // A call that isFastDoublePayClick rejects returns without any pay callback.
        if (MKCommonUtil.isFastDoublePayClick())
            return;

        // Stores the Activity, sku type and order for the rest of the flow; both order fields get
        // the same object.
        context = m_context;
        productSkuType = skuType;
        mkGoogleOrderInfo = googleOrderInfo = tmp_mkGoogleOrderInfo;
        // Asks first whether the virtual coin balance covers the product. is_enough 1 opens the
        // coin pay screen; a non-zero error, missing data, too few coins or a parse error continue
        // to checkWebZFGateway; a network failure reports PAY_FAIL.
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
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                }
            }
        });
    }

    public void payVirtualCoinExchane() {
        // Spends coins on mkGoogleOrderInfo. error 0 with data counts as success, shown with a
        // toast and reported with getGoogleOrderInfo; errors and missing data report PAY_FAIL; an
        // unreadable body reports nothing.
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
                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                        return;
                    }
                    JSONObject data = repont.optJSONObject("data");
                    if (data == null) {
                        //支付失败
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_fail_tv"))).show();
                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                        return;
                    }

                    //支付成功
                    mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_success_tv"))).show();
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_SUCCESS, getGoogleOrderInfo());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                if (googlePayDoneListener != null) {
                    //网络错误
                    mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_virtual_coin_pay_network_error_tv"))).show();
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                }
            }
        });
    }

    public void checkWebZFGateway() {
        // Resets payType to the native channel before the route is decided.
        payType = channelPayType;
        // Orders not open for charge skip the gateway and go straight to a native order.
        if (!mkGoogleOrderInfo.getIsOpenCharge()) {
            doPayGoogleReal(0);
            return;
        }
        MKCheckWebZFMethod method = new MKCheckWebZFMethod();
        // Gateway check with adid and both countries, null countries sent as empty strings.
        method.account_id = adid;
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
                    // Server errors, missing data, a closed gateway and parse errors fall back to
                    // a native order; only a network failure reports PAY_FAIL.
                    if (datajson.optInt("error") != 0) {
                        doPayGoogleReal(0);
                        return;
                    }
                    JSONObject data = datajson.optJSONObject("data");
                    if (data == null) {
                        doPayGoogleReal(0);
                        return;
                    }
                    // An open gateway keeps the banner and channel detail for onActivityResult,
                    // opens the channel page and reports the page show with the comma-joined
                    // channel ids.
                    if (data.optInt("is_open_web_zf") == 1) {
                        String web_zf_h5_url = data.optString("web_zf_h5_url");
                        webPayBannerUrl = data.optString("banner_url");
                        webPayChannelDetail = data.optJSONObject("pay_channel_detail");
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
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                }
            }
        });
    }

    private void openWebPayChannelSheet(String html) {
        // FLAG_SECURE is set before the channel page opens and stays until a result path calls
        // clearPaySecureFlag. Nothing happens when no Activity is stored.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        setPaySecureFlag(true);
        Intent intent = new Intent(context, MKWebZFContainerActivity.class);
        intent.putExtra("web_mode", 1);
        intent.putExtra("web_url", html);
        intent.putExtra("banner_url", webPayBannerUrl);
        // Started for a result, with web_mode 1 and the banner URL as extras.
        context.startActivityForResult(intent, RC_WEB_ZF_CHANNEL);
    }

    private String buildPayChannelMethodIds(JSONObject payChannelDetail) {
        // Joins the detail's keys with commas. Example: {"3":"a","7":""} gives "3,7", in the
        // JSONObject's key order; null gives an empty string.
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

    private String buildThirdPayMethodId(String channelId) {
        // Example with detail {"3":"card","7":""}: "3" gives "3_card", "7" gives "7", and an
        // absent "5" gives "5".
        if (webPayChannelDetail == null || !webPayChannelDetail.has(channelId)) {
            return channelId;
        }
        String methodIdData = webPayChannelDetail.optString(channelId);
        return TextUtils.isEmpty(methodIdData) ? channelId : channelId + "_" + methodIdData;
    }

    private void submitThirdPayClickTA(String clickType, String thirdPayMethodId) {
        // Channel page click report, sent only when a data listener and a current order both
        // exist.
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
    
    private void doPayGoogleReal(int third_party_channel_id) {
        // Saved here so getBudanList can read the same sku type back later.
        MKSharedPreferencesUtil.setParam(context, "SkuType", productSkuType) ;
        MKGooglePayGetOrderMethod method = new MKGooglePayGetOrderMethod();
        method.account = adid;
        // A positive channel id is sent and remembered as webCheckoutchannelType for status
        // tracking; 0 means the native channel.
        if (third_party_channel_id > 0) {
            method.third_party_channel_id = String.valueOf(third_party_channel_id);
            webCheckoutchannelType = String.valueOf(third_party_channel_id);
        }
        // The aggregate route also sends the current country, with null sent as an empty string.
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
                    // A non-zero error or missing data clears the secure flag and reports
                    // PAY_FAIL; an unreadable body only clears the flag.
                    if (repont.optInt("error") != 0) {
                        clearPaySecureFlag();
                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                        return;
                    }
                    JSONObject data = repont.optJSONObject("data");
                    if (data == null) {
                        clearPaySecureFlag();
                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                        return;
                    }

                    // Order id and token are also saved to preferences; mkGooglePay reads
                    // order_token back when it verifies the purchase.
                    pay_channel_order_id = data.optString("order_id");
                    order_token = data.optString("order_token");
                    MKSharedPreferencesUtil.setParam(context, "order_token", order_token) ;
                    MKSharedPreferencesUtil.setParam(context, "pay_channel_order_id", pay_channel_order_id) ;
                    //标识补单
                    MKSharedPreferencesUtil.setParam(context, "isBudan", true);
                    // mj_order_init reports product, order id, price, the game's order id and
                    // payType.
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
                    // Dispatch: the aggregate type with pay_channel_info opens the web checkout;
                    // any other type with pay_channel_info pays natively, using the channel token
                    // as goods id; otherwise the pay type picks the cp parameter. Example for 19
                    // or 20: order_token t9 and order_id 123 give t9_123.
                    JSONObject payChannelInfo = data.optJSONObject("pay_channel_info");
                    //聚合支付
                    if (payType == webAggregatePayType && payChannelInfo != null) {
                        MKLogger.i(TAG, "thrid payGoogle==" + payChannelInfo.toString());
                        String zfBaseUrl = data.optString("zf_base_url");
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
                        // For payType 14 the first argument is the response's pay_channel_order_id
                        // field instead of productSkuType.
                        String sku_type = data.optString("pay_channel_order_id");
                        initGooglePay(context, sku_type, mkGoogleOrderInfo.getProduct_id(), pay_channel_order_id);
                    } else if(payType == 6){
                        // For payType 6 the cp parameter joins pay_channel_order_id and order_id
                        // with an underscore.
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
                    clearPaySecureFlag();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKLogger.i(TAG, error.toString());
                clearPaySecureFlag();
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                }
            }
        });
    }

    private void setPaySecureFlag(final boolean enabled) {
        // Captures the static Activity now, so a later context change does not move the flag.
        // FLAG_SECURE keeps the window out of screenshots and screen recordings; the change runs
        // on the UI thread and errors are only logged.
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

    /**
     *  gms核心聚合SDK
     *  支持GooglePlay谷歌官方应用内支付
     ***/
    private void setPayTouchDisabled(final boolean disabled) {
        // Freezes the current Activity while the checkout status request runs. true blocks touches
        // and shows a loading dialog unless one is already showing; false restores touches and
        // dismisses and drops the dialog. Skipped when the Activity is finishing.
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
                    if (webCheckoutPayLoadingDialog == null || !webCheckoutPayLoadingDialog.isShowing()) {
                        webCheckoutPayLoadingDialog = new MKLoadingDialog(act);
                        webCheckoutPayLoadingDialog.show();
                    }
                } else {
                    act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (webCheckoutPayLoadingDialog != null && webCheckoutPayLoadingDialog.isShowing()) {
                        webCheckoutPayLoadingDialog.dismiss();
                    }
                    webCheckoutPayLoadingDialog = null;
                }
            }
        });
    }

    private void showWebCheckoutCanceledDialog(final int payResult) {
        // Problem dialog after a checkout that did not succeed. Close reports payResult; contact
        // opens support and then reports it; change returns to the native channel and places a new
        // order, so no result is reported yet.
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
                // Not cancellable, so the result comes only through one of the three buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    // 80% of the screen width in portrait, 50% in landscape. Example: a portrait
                    // screen 1080 px wide gives 864 px.
                    float widthRatio = 0.8F;
                    if (act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        widthRatio = 0.5F;
                    }
                    int dialogWidth = (int) (act.getResources().getDisplayMetrics().widthPixels * widthRatio);
                    dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The content is set after show(), replacing the AlertDialog's own body with the
                // inflated layout.
                dialog.setContentView(dialogView);
                View closeButton = dialogView.findViewById(
                        MKResourceUtil.getId(act, "mk_web_checkout_dialog_close"));
                View contactButton = dialogView.findViewById(
                        MKResourceUtil.getId(act, "mk_web_checkout_dialog_contact"));
                View changeButton = dialogView.findViewById(
                        MKResourceUtil.getId(act, "mk_web_checkout_dialog_change"));
                // Buttons absent from the layout are skipped.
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
                            payType = channelPayType;
                            doPayGoogleReal(0);
                        }
                    });
                }
            }
        });
    }

    private void endWebCheckoutOrderRequest(int payResult, boolean showProblemDialog) {
        // Clears polling and restores touch and the secure flag before any report. With
        // showProblemDialog the dialog reports later through its buttons; otherwise the listener
        // is told now.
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
        // One status request per checkout, with no retries. A missing order id, project id or
        // token reports PAY_FAIL at once, without the dialog.
        if (isWebCheckoutOrderPolling) {
            MKLogger.i(TAG, "==webCheckout paytrack== already requesting");
            return;
        }
        if (TextUtils.isEmpty(webCheckoutOrderId)
                || TextUtils.isEmpty(webCheckoutProjectId)
                || TextUtils.isEmpty(webCheckoutToken)) {
            endWebCheckoutOrderRequest(MKConstants.PAY_FAIL, false);
            return;
        }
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
                        endWebCheckoutOrderRequest(MKConstants.PAY_FAIL, true);
                        return;
                    }
                    JSONObject data = root.optJSONObject("data");
                    if (data == null) {
                        endWebCheckoutOrderRequest(MKConstants.PAY_FAIL, true);
                        return;
                    }
                    // Trimmed and compared ignoring case: " PAID " and "done" count as success;
                    // any other status, error or failure goes to the problem dialog with PAY_FAIL.
                    String status = data.optString("status", "").trim();
                    if ("done".equalsIgnoreCase(status) || "paid".equalsIgnoreCase(status)) {
                        endWebCheckoutOrderRequest(MKConstants.PAY_SUCCESS, false);
                    } else {
                        endWebCheckoutOrderRequest(MKConstants.PAY_FAIL, true);
                    }
                } catch (JSONException e) {
                    endWebCheckoutOrderRequest(MKConstants.PAY_FAIL, true);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MKLogger.i(TAG, "==webCheckout paytrack== onFailure " + (e != null ? e.toString() : ""));
                endWebCheckoutOrderRequest(MKConstants.PAY_FAIL, true);
            }
        });
    }

    public void payGoogleRecover(Activity activity, MKGoogleRecoverInfo info,
            OnGoogleSubsRecoverListener recoverDoneListener) {
        // The listener is stored before the double-tap check, so a rejected call still replaces
        // it.
        this.recoverDoneListener = recoverDoneListener;
        if (MKCommonUtil.isFastDoubleRecoverClick()) {
            return;
        }
        // Restores ask for the subs sku type in every call.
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

        // Pay layer callbacks, registered again on each loginSuccess. initSuccess sets both
        // payType and channelPayType; productCallback forwards to the listener set by
        // getGoogleProductList; recoverCallback sends the list to the server.
        MKOverseasPay.getInstance().initPay(activity, new MKOverseasPayListener() {//初始化GMS

            @Override
            public void initSuccess(int type) {
                payType = type;
                channelPayType = type;
            }

            @Override
            public void productCallback(final String productList) {
                try {
                    JSONArray productJson = new JSONArray(productList);
                    productJSONArray = productJson;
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
                // Type 8 and the aggregate type report success at once; other types verify the
                // purchase with the server through mkGooglePay first.
                if (payType == 8 || payType == webAggregatePayType) {
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_SUCCESS, getGoogleOrderInfo());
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
                googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, getGoogleOrderInfo());
            }

            @Override
            public void payCancelCallback() {
                clearPaySecureFlag();
                googlePayDoneListener.payDoneCallBack(MKConstants.PAY_CANCEL, getGoogleOrderInfo());
            }

            @Override
            public void payOrderCheck() {
                clearPaySecureFlag();
                // Resets the poll counter so the new order check gets its full series of requests.
                orderPayCheckNum = 0;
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
        // isFirst starts true (constructor), so this gives a single run of the make-up order
        // list.
        if (isFirst) {
            isFirst = false;
            MKLogger.i(TAG, "补单列表");
            // Sku type of the last order, inapp when none was saved.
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

        // channelPayType picks the product source: 8 fetches through payGoogleXS, 14 lets the pay
        // layer load products itself, any other value reads the SKuList saved by
        // initSettingParams.
        serverID = server_id;
        this.onGoogleProductListener = onGoogleProductListener;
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
            // product_type 1 goes to the in-app list and 3 to the subscription list; other types
            // are skipped. Example: [{a, type 1}, {b, type 3}] gives [a] and [b]. An empty or
            // unreadable SKuList is caught below and reaches no listener.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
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
        // A null Activity or empty URL ends the order at once with PAY_FAIL.
        if (activity == null || TextUtils.isEmpty(payUrl)) {
            clearPaySecureFlag();
            if (googlePayDoneListener != null) {
                googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
            }
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the pay URL in a Custom Tab for a result. Its result is not reported here: it comes
        // from web tracking once the tab closes (onActivityResult, RC_WEB_CHECKOUT).
        customTabsIntent.intent.setData(Uri.parse(payUrl));
        activity.startActivityForResult(customTabsIntent.intent, RC_WEB_CHECKOUT);
        // The secure flag is cleared as soon as the tab is launched.
        clearPaySecureFlag();
    }

    private void initGooglePay(Activity activity, String receiptData, String goodsId, String cpParam) {
        // Clears FLAG_SECURE, then passes the order to the pay layer with the saved uuid.
        clearPaySecureFlag();
        String uid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        MKOverseasPay.getInstance().googlePay(activity, receiptData, goodsId, cpParam, uid);
    }


    private void initGoogleRecover(Activity activity, String skuType, MKGoogleRecoverInfo mkGoogleRecoverInfo) {
        // Stored for mkGooglePayRecoverOrder, which sends it with the restore list.
        this.mkGoogleRecoverInfo = mkGoogleRecoverInfo;
        MKOverseasPay.getInstance().initGoogleRecover(activity, skuType);
    }

    /*补单**/
    public void mkGooglePayCheck(String receipt_data, String receipt_signature, long payTime) {
        // Server check of a purchase reported apart from a live order, sent with status 1, the
        // saved credentials, account and server id. Any answer consumes the purchase with true; a
        // network failure reports PAY_FAIL.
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
                MKOverseasPay.getInstance().MKConsumePuchase(true);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.i(TAG, e.toString());
                if (getInstance().getGooglePayDoneListener() != null) {//上报失败回调
                    getInstance().getGooglePayDoneListener().payDoneCallBack(MKConstants.PAY_FAIL, getInstance().getGoogleOrderInfo());
                }
            }

        });

    }
    /*通用**/
    public void mkGooglePay(int status, String order_id, String transaction_id, String receipt_data, String receipt_signature, String payToken, long payTime) {

        // Server check of a purchase from the current order, with the saved order token and
        // credentials.
        MKGooglePayOrderVerifyMethod method = new MKGooglePayOrderVerifyMethod();
        method.receipt_data = receipt_data;
        method.order_token=(String) MKSharedPreferencesUtil.getParam(context, "order_token", "");
        method.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        method.order_id = order_id;
        method.transaction_id = transaction_id;
        method.pay_time = payTime + "";
        // The pay layer's status is flipped for the server: 0 becomes 1, 1 becomes 0, other values
        // pass through. Example: 2 is sent as 2.
        if (status == 0) {
            method.status = "1";//支付成功
        } else if (status == 1) {
            method.status = "0";//支付失败
        } else {
            method.status = status + "";
        }
        method.pay_token = payToken;
        // payType 19 sends the purchase token as order_token and leaves pay_token empty.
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
                // The purchase is consumed once the server answers, whatever the answer. error 0
                // reports PAY_SUCCESS and other errors PAY_FAIL, while an unreadable body reports
                // nothing.
                MKOverseasPay.getInstance().MKConsumePuchase(false);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    Log.i(TAG, "==" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    if (jsonObject.optInt("error") != 0) {//上报失败回调
                        getInstance().getGooglePayDoneListener().payDoneCallBack(MKConstants.PAY_FAIL, getInstance().getGoogleOrderInfo());
                    } else {//上报成功回调
                        getInstance().getGooglePayDoneListener().payDoneCallBack(MKConstants.PAY_SUCCESS, getInstance().getGoogleOrderInfo());
                    }
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.i(TAG, e.toString());
                if (getInstance().getGooglePayDoneListener() != null) {//上报失败回调
                    getInstance().getGooglePayDoneListener().payDoneCallBack(MKConstants.PAY_FAIL, getInstance().getGoogleOrderInfo());
                }
            }

        });


    }

    public void mkGooglePayRecoverOrder(String receipt_data) {
        // Sends the restore list with the stored recover info. The listener receives the server's
        // error code, and 0 also opens the success tip; a network failure passes 10001, and an
        // unreadable body reports nothing.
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
                    recoverDoneListener.OnRestoreCallback(jsonObject.optInt("error"));
                }
                if (jsonObject != null && jsonObject.optInt("error")==0){
                    Intent intent = new Intent();
                    intent.setClass(context, MKRecoverSuccessTipActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MKLogger.i(TAG, "上报失败");
                recoverDoneListener.OnRestoreCallback(10001);

            }

        });
    }

    public void mkPayOrderCheck() {
        isOrderPaySuccess = false;
        // Counts this order's status polls; payOrderCheck resets it when an order's check starts.
        // Polls 1 to 4 reschedule and poll 5 ends the check with a cancel result, about 12
        // seconds after the first.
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
                    // A non-zero error, missing data or a network failure stops polling without a
                    // callback.
                    if (object.optInt("error") == 0) {
                        JSONObject object1 = object.optJSONObject("data");
                        if (object1 != null) {
                            JSONObject object2 = object1.optJSONObject("order_info");
                            MKLogger.i(TAG, "payGoogle==" + object2.toString());
                            int charge_status = object2.optInt("charge_status");
                            // charge_status 3, 4 or 5 counts as paid and reports PAY_SUCCESS;
                            // otherwise the next poll is scheduled 3000 ms later.
                            if (charge_status == 3 || charge_status == 4 || charge_status == 5) {
                                isOrderPaySuccess = true;
                            }
                            if (!isOrderPaySuccess) {
                                if (orderPayCheckNum <= 4) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mkPayOrderCheck();
                                        }
                                    }, 3000);
                                } else {
                                    if (googlePayDoneListener != null) {
                                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_CANCEL, googleOrderInfo);
                                    }
                                }
                            } else {
                                if (googlePayDoneListener != null) {
                                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_SUCCESS, googleOrderInfo);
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

    private void jxBindThirdData(JSONArray account_type) {
        // Rebuilds the four bind flags from the array of bound type codes. Example: [1, 6] gives
        // bindGoogle 1 and bindEmail 6, with the other two 0; null or empty leaves all four 0.
        bindGoogle = 0;
        bindFacebook = 0;
        bindEmail = 0;
        bindQoo = 0;
        if (account_type == null || account_type.length() == 0) {

        } else {
            try {
                for (int i = 0; i < account_type.length(); i++) {
                    // Elements must be integer codes, as they are cast to int.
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
        // Fetches the Analytics app instance id in the background, then reports init success,
        // starts the Naver module when naverClientId is set and starts AIHelp when settings
        // carried an app id.
        FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                MKLogger.i(TAG, "initSuccess=" + task.getResult());
                firebaseInstallappID = task.getResult();
            }
        });
        if (onInitListener != null) {
            onInitListener.initSuccess();
        }
        // Only naverClientId is tested; the cafe id and secret are passed as found in paramsMap.
        if (getParamsMap().containsKey("naverClientId") && getParamsMap().get("naverClientId") != null) {
            NNGLink.initModule(context, getParamsMap().get("naverCafeID"), getParamsMap().get("naverClientId"), getParamsMap().get("naverClientSecret"));
        }
        if (aiHelpAppID != null && aiHelpAppID.length() > 0) {
            MKLogger.i(TAG, "aiHelp==" + aiHelpAppID);
            // Example: default_lang kr on a fr device gives tag Language_ko and language ko; a
            // zh-CN device keeps language zh-CN with tag Language_zhcn whatever default_lang says.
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
                    // Unread counts go to the game's listener; an unreadable payload reports 0.
                    if (onAIHelpUnreadMessageListener == null) {
                        return;
                    }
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
        // Sets the Analytics user id through the stored Activity.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserId(firebaseUserID);
    }

    /**
     * Init failed
     */
    private void initFail() {
        // Reports sdk_InitFail, then tells the init listener.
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
        // Reaches the game only when a login listener was set.
        if (onLoginStateListener != null) {
            onLoginStateListener.loginFail();
        }
    }

    /**
     * Login success
     */
    private void loginSuccess(String strLoginData,Boolean isCache) {
        // Runs after a tourist, auto or session-expiry login: it tells the game, checks the daily
        // cancel tip, reports the login method and restarts push token and pay init.
        if (onLoginStateListener != null) {
            onLoginStateListener.loginSuccess(strLoginData,isCache);
        }

        long currentTime = System.currentTimeMillis();
        long offset = TimeZone.getDefault().getOffset(currentTime);
        // The local time is shifted into UTC, and integer division drops everything below a whole
        // day. For example, 1683526231000 under UTC+9 becomes 1683504000000.
        long todayStartSec = (currentTime + offset) / 60 / 60 / 24 / 1000 * 60 * 60 * 24 * 1000;
        // Subtracting the zone's offset, daylight saving included, shifts that back to local
        // midnight. Under UTC+9 the offset is 32400000, giving 1683471600000.
        long today_start_ts = todayStartSec - offset;
        // Reads the last cancel-tip day start for this game_id, falling back to a hard-coded
        // value. With deletion pending, the tip opens once now is at least 24 h past that value,
        // which is then moved to today's start. Example: stored D, a login at D + 25 h shows it,
        // one at D + 23 h does not.
        long mk_day_time = (long) MKSharedPreferencesUtil.getParam(context, "mk_day_time_" + paramsMap.get("game_id"), Long.valueOf("1683526231000"));
        if (delete_status == 1 && currentTime >= mk_day_time + 24 * 60 * 60 * 1000) {
            MKSharedPreferencesUtil.setParam(context, "mk_day_time_" + paramsMap.get("game_id"), today_start_ts);
            goAccountCancelTipActivity();
        }

        // third_login_type 0 means no third-party login. It is reported as "dmm" when hwPayWay is
        // "19", otherwise as "visitor". hwPayWay must be non-null here, and nothing is sent
        // without a listener. Unlisted types send an empty payload.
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
            if (onSubmitTADataListener != null) {
                onSubmitTADataListener.submitTAUserInfo(0, "mj_login_account", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each login reruns these three, so the pay listener is registered again every time.
        initComment();

        initFirebaseMsg();

        initGoogleServer(context);

    }

    private void switchLoginSuccess(String switchLoginData) {
        // Account switch counterpart of loginSuccess: the cancel tip opens whenever delete_status
        // is 1, with no daily limit, and type 0 sends an empty method payload.
        if (onLoginStateListener != null) {
            onLoginStateListener.switchLoginSuccess(switchLoginData);
        }

        if (delete_status == 1) {
            goAccountCancelTipActivity();
        }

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
            if (onSubmitTADataListener != null) {
                onSubmitTADataListener.submitTAUserInfo(0, "mj_login_account", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void switchLoginFail() {
        String switch_account_fail = "";
        // The text is chosen by switch_type in preferences: 1, 2, 6 or 8 pick the matching failure
        // string.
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

    public void bindAccountFail() {
        // Shows the already-bound texts for bindType 1, 2 and 6 and the qoo failure text for 8;
        // other values show nothing.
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

        // Logs the user into AIHelp with tags built from the game's tags, a pay platform tag
        // chosen by channelPayType and aiHelpTagsLang. Example: tags vip, channel 5 and an English
        // device give vip,Platform_GooglePlay,Language_en.
        MKLogger.i(TAG, "setAIHelpUserInfo==" + mkAIHelpInfo.getAihelp_custom_data());
        String payPlatformTag = "Platform_Xsolla";
        // Types 0 and 8 get the same tag as the initial value; unlisted types get Platform_Google.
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
        // Reports mj_customerservice and opens AIHelp at faqEntranceId from settings.
        if (onSubmitTADataListener != null) {
            JSONObject jsonObject = new JSONObject();
            onSubmitTADataListener.submitTAUserInfo(0, "mj_customerservice", jsonObject);
        }
        FaqConfig.Builder faqConfigBuilder = new FaqConfig.Builder();
        ConversationConfig.Builder conversationConfigBuilder = new ConversationConfig.Builder();

        faqConfigBuilder.setShowConversationMoment(ShowConversationMoment.ALWAYS);

        conversationConfigBuilder.setAlwaysShowHumanSupportButtonInBotPage(true);
        faqConfigBuilder.setConversationConfig(conversationConfigBuilder.build());

        AIHelpSupport.show(faqEntranceId);
    }

    public void showConversation() {
        // Reports mj_faq and opens AIHelp at kfEntranceId; the pay problem dialog and the channel
        // page's aihelp action also land here.
        if (onSubmitTADataListener != null) {
            JSONObject jsonObject = new JSONObject();
            onSubmitTADataListener.submitTAUserInfo(0, "mj_faq", jsonObject);
        }
        ConversationConfig.Builder conversationConfigBuilder = new ConversationConfig.Builder();
        conversationConfigBuilder.setAlwaysShowHumanSupportButtonInBotPage(true);
        AIHelpSupport.show(kfEntranceId);
    }

    public void showSingleFAQ(String faqId) {
        // Opens one FAQ by id with the conversation entry shown.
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
        // Must be forwarded from the host Activity: it finishes the web pay flows and passes other
        // codes to the pay layer and the Facebook callback manager.
        MKLogger.i(TAG, "onActivityResult==" + requestCode);
        // The web pay channel selection page
        if (requestCode == RC_WEB_ZF_CHANNEL) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // result_action from the channel page: more_pay, aihelp, event, close, empty, or a
                // channel id string. Example: "3" sets the aggregate type and orders with channel
                // 3; "0" orders natively.
                String action = data.getStringExtra("result_action");
                MKLogger.i(TAG, "==RC_WEB_PAY_CHANNEL== resultCode=" + resultCode + ", action=" + action);
                if ("more_pay".equals(action)) {
                    submitThirdPayClickTA("more", "");
                    payType = webAggregatePayType;
                    doPayGoogleReal(0);
                } else if ("aihelp".equals(action)) {
                    submitThirdPayClickTA("aihelp", "");
                    clearPaySecureFlag();
                    showConversation();
                } else if ("event".equals(action)) {
                    submitThirdPayClickTA("event", "");
                    // event opens the banner URL as a checkout, whose return then triggers the
                    // status request; an empty banner does nothing.
                    if (!TextUtils.isEmpty(webPayBannerUrl)) {
                        launchWebCheckout(context, webPayBannerUrl);
                    }
                } else if ("close".equals(action)) {
                    submitThirdPayClickTA("close", "");
                    clearPaySecureFlag();
                    if (googlePayDoneListener != null) {
                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                    }
                } else if (TextUtils.isEmpty(action)) {
                    clearPaySecureFlag();
                    if (googlePayDoneListener != null) {
                        googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                    }
                } else {
                    try {
                        // Any other action must parse as an integer; a non-numeric one only clears
                        // the secure flag and reports nothing.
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
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Backing out of the page reports PAY_CANCEL; MKConstants.RESULT_PAY_FAIL reports
                // PAY_FAIL; other codes only clear the secure flag.
                submitThirdPayClickTA("close", "");
                clearPaySecureFlag();
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_CANCEL, getGoogleOrderInfo());
                }
            } else if (resultCode == MKConstants.RESULT_PAY_FAIL) {
                clearPaySecureFlag();
                if (googlePayDoneListener != null) {
                    googlePayDoneListener.payDoneCallBack(MKConstants.PAY_FAIL, googleOrderInfo);
                }
            } else {
                clearPaySecureFlag();
            }
        } else if (requestCode == RC_WEB_CHECKOUT) {
            // Back from the web checkout tab: ask the server how the order ended.
            requestWebCheckoutOrderOnce();
        } else {
            // Other request codes go to the pay layer, and to the Facebook share callback once a
            // share has created one.
            MKOverseasPay.getInstance().onActivityResult(requestCode, resultCode, data);
            if (null != callbackManager) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void facebookShare(final String filePath, final OnShareStateListener onShareStateListener) {
        // The image is downloaded on a worker thread because Android rejects network access on the
        // main thread. The dialog is created from this thread as well, the toast on the UI thread.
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
                        // A new callback manager per share; onActivityResult forwards to whichever
                        // was created last.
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
                        // A body that does not decode as an image reports shareFail and shows a
                        // toast on the UI thread.
                        context.runOnUiThread(() -> mkToast(context, "Bitmap is null").show());
                        if (onShareStateListener != null) {
                            onShareStateListener.shareFail("Bitmap is null");
                        }
                    }
                } catch (IOException e) {
                    // Download errors are only logged; the share listener is not told.
                    e.printStackTrace();
                    MKLogger.i(TAG, "=Sharer=IOException=" + e.toString());
                }
            }
        }).start();
    }

    public String getTime(Long lts) {

        // Formats with the device's default time zone and locale. Example: with the zone at UTC, 0
        // gives 1970-01-01 00:00:00.000.
        java.sql.Date d = new java.sql.Date(lts);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String time = sdf.format(d);
        MKLogger.i(TAG, "getTime==" + lts + "==" + time);
        return time;
    }

    public void onApplicationCreate(Application application) {
        // Forwards application start-up to the pay layer.
        MKOverseasPay.getInstance().onApplicationCreate(application);
    }

    public Application getApplication() {
        return this.application;
    }

    public void onSDKAttachBaseContext(Context context) {
    }

    public void onSDKConfigurationChanged(Configuration configuration) {
    }

    public void onSDKTerminate() {
    }

    public static Activity getContext() {
        // The Activity last handed to one of the entry points, or null before the first.
        return context;
    }

    public static HashMap<String, String> getParamsMap() {
        return paramsMap;
    }

    public OnGooglePayDoneListener getGooglePayDoneListener() {
        return googlePayDoneListener;
    }

    public void setGooglePayDoneListener(OnGooglePayDoneListener googlePayDoneListener) {
        // Replaces the receiver of every later pay result.
        this.googlePayDoneListener = googlePayDoneListener;
    }

    public MKGoogleOrderInfo getGoogleOrderInfo() {
        return googleOrderInfo;
    }

    public void setGoogleOrderInfo(MKGoogleOrderInfo googleOrderInfo) {
        // Changes the order reported in pay results; requests keep using mkGoogleOrderInfo from
        // payGoogle.
        this.googleOrderInfo = googleOrderInfo;
    }

    public void setRecoverDoneListener(OnGoogleSubsRecoverListener listener) {
        this.recoverDoneListener = listener;
    }

    public MKOverseaUserInfo getMkOverseaUserInfo() {
        return mkOverseaUserInfo;
    }

    public void setMkOverseaUserInfo(MKOverseaUserInfo mkOverseaUserInfo) {
        this.mkOverseaUserInfo = mkOverseaUserInfo;
    }


    public OnInitListener getOnInitListener() {
        return onInitListener;
    }

    public void setOnInitListener(OnInitListener onInitListener) {
        this.onInitListener = onInitListener;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int Orientation) {
        // Takes effect on the next goUserCenterActivity call.
        this.screenOrientation = Orientation;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        // Overrides the identifier from initADID for later requests; it is not written to
        // preferences here.
        this.adid = adid;
    }

    public String getUser_policy() {
        return user_policy;
    }

    public void setUser_policy(String user_policy) {
        this.user_policy = user_policy;
    }

    public String getGoogleAppID() {
        return googleAppID;
    }

    public void setGoogleAppID(String googleAppID) {
        this.googleAppID = googleAppID;
    }

    public int getGoogleOpenState() {
        return googleOpenState;
    }

    public void setGoogleOpenState(int googleOpenState) {
        this.googleOpenState = googleOpenState;
    }

    public int getFacebookOpenState() {
        return facebookOpenState;
    }

    public void setFacebookOpenState(int facebookOpenState) {
        this.facebookOpenState = facebookOpenState;
    }

    public ArrayList<String> getLoginTypeSetting() {
        // Returns the live list, which the next settings load clears and refills.
        return loginTypeSetting;
    }

    public void setLoginTypeSetting(ArrayList<String> loginTypeSetting) {
        this.loginTypeSetting = loginTypeSetting;
    }

    public OnRefreshUserCenterUIListener getOnRefreshUserCenterUIListener() {
        return onRefreshUserCenterUIListener;
    }

    public void setOnRefreshUserCenterUIListener(OnRefreshUserCenterUIListener onRefreshUserCenterUIListener) {
        this.onRefreshUserCenterUIListener = onRefreshUserCenterUIListener;
    }

    public int getBindGoogle() {
        return bindGoogle;
    }

    public void setBindGoogle(int bindGoogle) {
        this.bindGoogle = bindGoogle;
    }

    public int getBindFacebook() {
        // Holds 2 when Facebook is bound, not 1.
        return bindFacebook;
    }

    public void setBindFacebook(int bindFacebook) {
        this.bindFacebook = bindFacebook;
    }

    public OnRefreshBindAccountUIListener getOnRefreshBindAccountUIListener() {
        return onRefreshBindAccountUIListener;
    }

    public void setOnRefreshBindAccountUIListener(OnRefreshBindAccountUIListener onRefreshBindAccountUIListener) {
        this.onRefreshBindAccountUIListener = onRefreshBindAccountUIListener;
    }

    public Boolean getBindGoogleBtn() {
        return isBindGoogleBtn;
    }

    public void setBindGoogleBtn(Boolean bindGoogleBtn) {
        isBindGoogleBtn = bindGoogleBtn;
    }

    public Boolean getLoginInvaildIn() {
        return isLoginInvaildIn;
    }

    public void setLoginInvaildIn(Boolean loginInvaildIn) {
        // true sends the next goThreadLogin through the session-expiry route: all screens closed
        // and loginSuccess reported.
        isLoginInvaildIn = loginInvaildIn;
    }

    public Map<String, String> getGameCommMap() {
        // Keys are lowercase community names.
        return gameCommMap;
    }

    public void setGameCommMap(Map<String, String> gameCommMap) {
        this.gameCommMap = gameCommMap;
    }

    public ArrayList<String> getGameCommList() {
        return gameCommList;
    }

    public void setGameCommList(ArrayList<String> gameCommList) {
        this.gameCommList = gameCommList;
    }

    public OnFirebaseTokenListener getOnFirebaseTokenListener() {
        return onFirebaseTokenListener;
    }

    public void setOnFirebaseTokenListener(OnFirebaseTokenListener onFirebaseTokenListener) {
        this.onFirebaseTokenListener = onFirebaseTokenListener;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getServerID() {
        // Starts as "0"; sent with purchase verification and survey requests.
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public int getUserSurveyOpen() {
        return userSurveyOpen;
    }

    public void setUserSurveyOpen(int userSurveyOpen) {
        this.userSurveyOpen = userSurveyOpen;
    }

    public int getUserSurveyNum() {
        return userSurveyNum;
    }

    public void setUserSurveyNum(int userSurveyNum) {
        this.userSurveyNum = userSurveyNum;
    }

    public String[] getUserSurveyTime() {
        return userSurveyTime;
    }

    public void setUserSurveyTime(String[] userSurveyTime) {
        this.userSurveyTime = userSurveyTime;
    }

    public List<String[]> getGiftIcon() {
        // Entry i holds the icon URLs for survey i, aligned with getGiftNum.
        return giftIcon;
    }

    public void setGiftIcon(List<String[]> giftIcon) {
        this.giftIcon = giftIcon;
    }

    public List<String[]> getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(List<String[]> giftNum) {
        this.giftNum = giftNum;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String[] getUserSurveyUrl() {
        // Same length as getUserSurveyTime after a survey load.
        return this.userSurveyUrl;
    }

    public void setUserSurveyUrl(String[] userSurveyUrl) {
        this.userSurveyUrl = userSurveyUrl;
    }

    public int getIsEnterGame() {
        return isEnterGame;
    }

    public void setIsEnterGame(int isEnterGame) {
        this.isEnterGame = isEnterGame;
    }


    public String getCompany_entity() {
        return company_entity;
    }

    public void setCompany_entity(String company_entity) {
        this.company_entity = company_entity;
    }

    public OnSubmitTADataListener getOnSubmitTADataListener() { return onSubmitTADataListener;}

    public void setOnSubmitTADataListener(OnSubmitTADataListener onSubmitTADataListener) { this.onSubmitTADataListener = onSubmitTADataListener;}

    public long getCurrent_timestamp() {
        // Server time in ms from settings; add System.currentTimeMillis() - getTimestamp() for the
        // current estimate.
        return current_timestamp;
    }

    public void setCurrent_timestamp(long current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    public String getPhoneLanguage() {
        return phoneLanguage;
    }

    public void setPhoneLanguage(String phoneLanguage) {
        this.phoneLanguage = phoneLanguage;
    }

    public int getUserOldSurveyNum() {
        return userOldSurveyNum;
    }

    public void setUserOldSurveyNum(int userOldSurveyNum) {
        this.userOldSurveyNum = userOldSurveyNum;
    }

    public String[] getUserOldSurveyTime() {
        return userOldSurveyTime;
    }

    public void setUserOldSurveyTime(String[] userOldSurveyTime) {
        this.userOldSurveyTime = userOldSurveyTime;
    }

    public List<String[]> getGiftOldIcon() {
        return giftOldIcon;
    }

    public void setGiftOldIcon(List<String[]> giftOldIcon) {
        this.giftOldIcon = giftOldIcon;
    }

    public List<String[]> getGiftOldNum() {
        return giftOldNum;
    }

    public void setGiftOldNum(List<String[]> giftOldNum) {
        this.giftOldNum = giftOldNum;
    }

    public int getBindEmail() {
        // Holds 6 when an email is bound.
        return bindEmail;
    }

    public void setBindEmail(int bindEmail) {
        this.bindEmail = bindEmail;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int ActivityState) {
        this.activityState = ActivityState;
    }

    public Boolean getRoleNodata() {
        return isRoleNodata;
    }

    public void setRoleNodata(Boolean roleNodata) {
        isRoleNodata = roleNodata;
    }

    public Boolean getRetrievePsd() {
        return isRetrievePsd;
    }

    public void setRetrievePsd(Boolean retrievePsd) {
        isRetrievePsd = retrievePsd;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int BindType) {
        // Must run before goThreadBind; it picks that call's events and messages.
        this.bindType = BindType;
    }

    public Boolean getAccountPsd() {
        return isAccountPsd;
    }

    public void setAccountPsd(Boolean accountPsd) {
        // Changes which email screens goThreadLogin and goThreadBind close.
        isAccountPsd = accountPsd;
    }

    public OnRefreshEmailBindAccountUIListener getOnRefreshEmailBindAccountUIListener() {
        return onRefreshEmailBindAccountUIListener;
    }

    public void setOnRefreshEmailBindAccountUIListener(OnRefreshEmailBindAccountUIListener onRefreshEmailBindAccountUIListener) {
        this.onRefreshEmailBindAccountUIListener = onRefreshEmailBindAccountUIListener;
    }

    public Boolean getBindRetrievePsd() {
        return isBindRetrievePsd;
    }

    public void setBindRetrievePsd(Boolean bindRetrievePsd) {
        isBindRetrievePsd = bindRetrievePsd;
    }

    public List<String> getEmailAccountList() {
        // The list addEmailAccountList saved on an earlier run, read back in the same form.
        String saved = (String) MKSharedPreferencesUtil.getParam(context, "email_account_list", "");
        // Loaded only when the in-memory list is empty and the saved text is longer than [], so
        // with nothing saved an empty list is returned.
        if (emailAccountList.isEmpty() && saved.length() > 2) {
            emailAccountList = new ArrayList<>(Arrays.asList(saved.substring(1, saved.length() - 1).replaceAll("\\s", "").split(",")));
        }
        return emailAccountList;
    }

    public void setEmailAccountList(List<String> emailAccountList) {
        // Replaces the in-memory list only; the saved copy stays as it was until
        // addEmailAccountList runs.
        this.emailAccountList = emailAccountList;
    }

    public Boolean getEmailAccountBinded() {
        return isEmailAccountBinded;
    }

    public void setEmailAccountBinded(Boolean emailAccountBinded) {
        // Read by goThreadBind to also close MKEmailBindActivity after an email bind on the
        // register path.
        isEmailAccountBinded = emailAccountBinded;
    }

    public String getDelete_user_policy() {
        return this.delete_user_policy;
    }

    public void setDelete_user_policy(String delete_user_policy) {
        this.delete_user_policy = delete_user_policy;
    }

    public void setTimestamp(long mTimestamp) {
        this.timestamp = mTimestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getEmailOpenState() {
        return this.emailOpenState;
    }

    public void setEmailOpenState(int emailOpenState) {
        this.emailOpenState = emailOpenState;
    }

    public String getGooglePayType() {
        return this.googlePayType;
    }

    public void setGooglePayType(String googlePayType) {
        this.googlePayType = googlePayType;
    }

    public int getIronsource_server_callback_open() {
        return this.ironsource_server_callback_open;
    }

    public void setIronsource_server_callback_open(int mIronsource_server_callback_open) {
        this.ironsource_server_callback_open = mIronsource_server_callback_open;
    }

    public ArrayList<JSONObject> getThirdLoginList() {
        // Live list rebuilt by each settings load.
        return this.thirdLoginList;
    }

    public int getPic_code_open() {
        return this.pic_code_open;
    }

    public void setPic_code_open(int pic_code_open) {
        this.pic_code_open = pic_code_open;
    }

    public String getPic_code_platform_id() {
        return this.pic_code_platform_id;
    }

    public void setPic_code_platform_id(String pic_code_platform_id) {
        this.pic_code_platform_id = pic_code_platform_id;
    }

    public String getPic_code_url() {
        return this.pic_code_url;
    }

    public void setPic_code_url(String pic_code_url) {
        this.pic_code_url = pic_code_url;
    }

    public OnRefreshPhoneCodeUIListener getOnRefreshPhoneCodeUIListener() {
        return this.onRefreshPhoneCodeUIListener;
    }

    public void setOnRefreshPhoneCodeUIListener(OnRefreshPhoneCodeUIListener onRefreshPhoneCodeUIListener) {
        this.onRefreshPhoneCodeUIListener = onRefreshPhoneCodeUIListener;
    }


    public String getSurvryCallbackUrl() {
        return this.survryCallbackUrl;
    }

    public void setSurvryCallbackUrl(String survryCallbackUrl) {
        this.survryCallbackUrl = survryCallbackUrl;
    }

    public String getFirebaseInstallappID() {
        return this.firebaseInstallappID;
    }

    public void setFirebaseInstallappID(String installappID) {
        this.firebaseInstallappID = installappID;
    }


    public String getSdkUrl() {
        return this.sdkUrl;
    }

    public void setSdkUrl(String sdkUrl) {
        this.sdkUrl = sdkUrl;
    }

    public MKGoogleRecoverInfo getMkGoogleRecoverInfo() {
        return this.mkGoogleRecoverInfo;
    }

    public void setMkGoogleRecoverInfo(MKGoogleRecoverInfo mkGoogleRecoverInfo) {
        this.mkGoogleRecoverInfo = mkGoogleRecoverInfo;
    }

    public String getDefault_lang() {
        return this.default_lang;
    }

    public void setDefault_lang(String default_lang) {
        this.default_lang = default_lang;
    }

    public int getSwitchUIOpen() {
        return this.SwitchUIOpen;
    }

    public void setSwitchUIOpen(int switchUIOpen) {
        this.SwitchUIOpen = switchUIOpen;
    }

    public int getQooOpenState() { return this.qooOpenState;}

    public void setQooOpenState(int qooOpenState) {
        this.qooOpenState = qooOpenState;
    }

    public int getBindQoo() {
        // Holds 8 when qoo is bound.
        return this.bindQoo;
    }

    public void setBindQoo(int bindQoo) {
        this.bindQoo = bindQoo;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Boolean getUserCenterPrivacyOpen() {
        return this.isUserCenterPrivacyOpen;
    }

    public void setUserCenterPrivacyOpen(Boolean UserCenterPrivacyOpen) {
        this.isUserCenterPrivacyOpen = UserCenterPrivacyOpen;
    }

    public Boolean getKFOpen() {
        return this.isKFOpen;
    }

    public void setKFOpen(Boolean KFOpen) {
        this.isKFOpen = KFOpen;
    }

    public Boolean getFAQOpen() {
        return this.isFAQOpen;
    }

    public void setFAQOpen(Boolean FAQOpen) {
        this.isFAQOpen = FAQOpen;
    }

    public String getAiHelpTagsLang() {
        return this.aiHelpTagsLang;
    }

    public void setAiHelpTagsLang(String aiHelpTagsLang) {
        this.aiHelpTagsLang = aiHelpTagsLang;
    }

    public JSONObject getAdjustEvent() {
        return this.adjustEvent;
    }

    public void setAdjustEvent(JSONObject adjustEvent) {
        this.adjustEvent = adjustEvent;
    }

    public JSONArray getProductJSONArray() {
        return this.productJSONArray;
    }

    public void setProductJSONArray(JSONArray productJSONArray) {
        this.productJSONArray = productJSONArray;
    }

    public int getDelete_status() {
        // 1 means deletion pending; set by the login handlers and checked by loginSuccess and
        // switchLoginSuccess.
        return this.delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public long getDelete_time() {
        return this.delete_time;
    }

    public void setDelete_time(long delete_time) {
        this.delete_time = delete_time;
    }

    public long getDelete_timestamp() {
        return this.delete_timestamp;
    }

    public void setDelete_timestamp(long delete_timestamp) {
        this.delete_timestamp = delete_timestamp;
    }

    public String getSdkID() {
        // displayName from the last non-suspended login response.
        return this.sdkID;
    }

    public void setSdkID(String sdkID) {
        this.sdkID = sdkID;
    }
}
