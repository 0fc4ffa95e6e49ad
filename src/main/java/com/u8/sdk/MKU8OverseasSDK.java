/*
 * Connects the U8 game layer to MKOverseasSDK and to the IronSource, Adjust, ThinkingData and
 * Naver libraries through one lazily created instance. initSDK(SDKParams) copies configuration
 * into fields, registers lifecycle hooks and the rewarded-video listener, and starts a server time
 * request. When that request returns, initOtherSDK starts MKOverseasSDK with listeners that report
 * init, login, binding and payment results through U8SDK.onResult and related calls. Game calls
 * such as pay, submitExtraData and gameRewardVideoAd store state that later asynchronous callbacks
 * read: the saved payment extension, the server and role ids, and the ad listener. Analytics goes
 * through submitTAUserInfo1, which maps an integer code to a ThinkingData call, and through
 * gameEvent, which sends commitFirebaseEvent and, when a token is configured, an Adjust event.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.TDFirstEvent;
import cn.thinkingdata.analytics.TDUpdatableEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAdidReadListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.api.OnAIHelpUnreadMessageListener;
import com.mk.overseas.sdk.api.OnAccountVirtualCoinNumListener;
import com.mk.overseas.sdk.api.OnFirebaseTokenListener;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnGoogleProductListener;
import com.mk.overseas.sdk.api.OnGoogleSubsRecoverListener;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.api.OnTimeListener;
import com.mk.overseas.sdk.entity.MKAIHelpInfo;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;
import com.mk.overseas.sdk.util.MKConstants;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.navercorp.nng.android.sdk.NNGLink;
import com.u8.sdk.ad.GoogleProductListListener;
import com.u8.sdk.ad.OnFirebasePushListener;
import com.u8.sdk.ad.OnGoogleCommentListener;
import com.u8.sdk.ad.OnInitUserSurverListener;
import com.u8.sdk.ad.OnU8AccountVirtualCoinNumListener;
import com.u8.sdk.ad.RecoverySubListener;
import com.u8.sdk.ad.RewardVideoAdInfo;
import com.u8.sdk.ad.RewardVideoAdListener;
import com.u8.sdk.analytics.UDAgent;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.utils.GUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding configuration parsed from SDKParams plus per-session state. The listeners
 * registered in initSDK and initOtherSDK read these fields, so the calls that set them
 * (parseSDKParams, submitExtraData, gameRewardVideoAd) must run before the callbacks that use
 * them.
 */
public class MKU8OverseasSDK {

    private String naver_cafe_id;
    private String naver_app_id;
    private String naver_app_key;
    /**
     * When this is null or empty, submitTAUserInfo1 drops every analytics call, so all
     * ThinkingData reporting from this class depends on MK_TA_APP_ID being set.
     */
    private String TA_APP_ID;
    public static final String TAG = "TFSDK";

    private static MKU8OverseasSDK instance;
    private String adjustToken;
    private String appsflyer;
    /**
     * Maps a game event id to an Adjust event token and is filled from MKOverseasSDK in
     * initSuccess. It stays null until then, so gameEvent sends only commitFirebaseEvent before
     * init completes.
     */
    private JSONObject adjustEventToken;

    /**
     * Listener from the most recent gameRewardVideoAd call. The IronSource callbacks report to it
     * and skip reporting while it is null.
     */
    private RewardVideoAdListener rewardVideoAdListener;

    /**
     * Set by getFirebasePushData and read by the token listener passed to initMKOverseasSDK in
     * initOtherSDK.
     */
    private OnFirebasePushListener onFirebasePushListener;
    /**
     * True when the launch intent carried a google.message_id extra; loginSuccess then sends
     * fbs_push_login.
     */
    private Boolean isFirebasePush = false;
    /**
     * Read from MK_SCREEN_ORIENTATION in parseSDKParams and passed unchanged to initMKOverseasSDK.
     */
    private int screenOrientation = 0;
    private String ironSourceAppkey;
    /**
     * Copied from MKOverseasSDK at each gameRewardVideoAd. onAdClosed passes true to the listener
     * only when it equals 1.
     */
    private int ironsource_server_callback_open = 0;
    private String TA_SERVER_URL;
    /**
     * Server and role ids from the last submitExtraData, sent as the server_id and role_id ad
     * server parameters. Both are null before the first submitExtraData call.
     */
    private String server_id;
    private String role_id;
    /**
     * Ad request from the last gameRewardVideoAd. Its event data supplies ads_type and the
     * af_showads payload.
     */
    private RewardVideoAdInfo rewardVideoAdInfo;
    private String game_id;
    private String game_key;
    private String game_secret;
    private String game_server_url;
    private String xsolla_project_id;
    private String xsolla_pay_settings;

    /**
     * Creates the instance on the first call; every later caller shares the same fields and
     * listeners.
     */
    public static MKU8OverseasSDK getInstance() {
        if (instance == null) {
            instance = new MKU8OverseasSDK();
        }
        return instance;
    }

    /**
     * parseSDKParams must run first, because initSDK reads the server url, the IronSource key and
     * the Naver ids from the fields it fills.
     */
    public void initSDK(SDKParams params) {
        parseSDKParams(params);
        initSDK();
    }

    /**
     * Starts the server time request, whose callbacks run initOtherSDK. Without waiting for it,
     * this then registers lifecycle hooks, initializes IronSource with the rewarded-video listener
     * and starts the Naver module.
     */
    private void initSDK() {
        Log.e(MKU8OverseasSDK.TAG, "=======initSDK===");

        // initOtherSDK runs on either outcome: with the server's time string, or on failure with
        // the local clock formatted by getTime. That value becomes the device's first active time.
        MKOverseasSDK.getInstance().getServerTime(U8SDK.getInstance().getContext(), game_server_url, new OnTimeListener() {
            @Override
            public void getTimeSuccess(String time) {
                initOtherSDK(time);
            }

            @Override
            public void getTimeFail() {
                initOtherSDK(getTime(System.currentTimeMillis()));
            }
        });


        // These hooks forward resume, pause and activity results to IronSource and MKOverseasSDK,
        // and watch incoming intents for push extras.
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                super.onCreate();
                // A cold start from a notification carries google.message_id in the launch intent
                // extras. Here the flag is only recorded; it is reported once a login succeeds.
                if (U8SDK.getInstance().getContext().getIntent().getExtras() != null) {

                    if (U8SDK.getInstance().getContext().getIntent().getExtras().containsKey("google.message_id")) {
                        Log.d(TAG, "onCreate: google.message_id");
                        isFirebasePush = true;
                    } else {
                        isFirebasePush = false;
                    }

                }
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                Bundle extra = intent.getExtras();
                // When the running activity receives a notification intent, fbs_push_login is sent
                // at once with empty event data rather than at the next login.
                if (extra != null) {
                    if (extra.containsKey("google.message_id")) {
                        Log.d("U8SDK", "onNewIntent==1:" + "google.message_id");
                        HashMap<String, Object> eventData = new HashMap<>();
                        MKOverseasSDK.getInstance().commitFirebaseEvent("fbs_push_login", eventData);
                    }
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                // Keeps IronSource informed of the activity lifecycle, paired with the onPause
                // call below.
                IronSource.onResume(U8SDK.getInstance().getContext());
            }

            @Override
            public void onPause() {
                super.onPause();
                IronSource.onPause(U8SDK.getInstance().getContext());
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // Results for activities started through MKOverseasSDK are passed back to it.
                MKOverseasSDK.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        });

        /*-------- IronSource Ad Integration --------*/
        IntegrationHelper.validateIntegration(U8SDK.getInstance().getContext());
        // The ThinkingData distinct id becomes the IronSource user id, so both report the same
        // user id. It is set before IronSource.init.
        IronSource.setUserId(TDAnalytics.getDistinctId());
        IronSource.init(U8SDK.getInstance().getContext(), ironSourceAppkey);
        /*-------- Rewarded Video Scenario --------*/
        IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardedVideoListener() {
            @Override
            public void onAdAvailable(AdInfo adInfo) {
                Log.e(TAG, "===onAdAvailable===");
                // This only signals availability; the ad is shown in gameRewardVideoAd, which
                // checks isRewardedVideoAvailable itself.
                if (rewardVideoAdListener != null)
                    rewardVideoAdListener.onRequestADSuccess();
            }

            @Override
            public void onAdUnavailable() {
                Log.e(TAG, "===onAdUnavailable===");
            }


            @Override
            public void onAdOpened(AdInfo adInfo) {
                Log.e(TAG, "===onRewardedVideoAdOpened=onAdOpened==");
                JSONObject jsonObject = new JSONObject();
                // ads_type is copied only when the caller supplied event data; otherwise
                // mj_ad_init is tracked with an empty object.
                if (rewardVideoAdInfo != null && rewardVideoAdInfo.getEventData() != null) {
                    try {
                        jsonObject.put("ads_type", rewardVideoAdInfo.getEventData().get("ads_type"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                submitTAUserInfo1(0, "mj_ad_init", jsonObject);
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.e(TAG, "===onAdShowFailed===" + ironSourceError.getErrorCode() + "==" + ironSourceError.getErrorMessage());
                // The IronSource error code is passed through unchanged, while gameRewardVideoAd
                // uses 1000 when no ad was available.
                if (rewardVideoAdListener != null)
                    rewardVideoAdListener.onRequestADFail(ironSourceError.getErrorCode());
            }

            @Override
            public void onAdClicked(Placement placement, AdInfo adInfo) {
                Log.e(TAG, "===onAdClicked===");
            }

            @Override
            public void onAdRewarded(Placement placement, AdInfo adInfo) {
                Log.e(TAG, "===onAdRewarded===");
                JSONObject jsonObject = new JSONObject();
                if (rewardVideoAdInfo != null && rewardVideoAdInfo.getEventData() != null) {
                    try {
                        jsonObject.put("ads_type", rewardVideoAdInfo.getEventData().get("ads_type"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // mj_ad_finish is tracked even without a listener. The completion callback and the
                // af_showads event (data type 6) happen only when a listener is set.
                submitTAUserInfo1(0, "mj_ad_finish", jsonObject);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVideoAdComplete();
                    submitOtherData(6, "af_showads", rewardVideoAdInfo.getEventData());
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.e(TAG, "===onAdClosed===");
                if (rewardVideoAdListener != null) {

                    // The flag copied in gameRewardVideoAd decides the boolean: 1 gives true, any
                    // other value gives false.
                    if (ironsource_server_callback_open == 1) {
                        rewardVideoAdListener.onRewardVideoAdClose(true);
                    } else {
                        rewardVideoAdListener.onRewardVideoAdClose(false);
                    }
                }
            }


        });

        // The Android ID is passed to setAfID here, used as the distinct id in initSuccess and
        // sent as device_id in gameEvent.
        U8SDK.getInstance().setAfID(getAndroidId(U8SDK.getInstance().getContext()));
        // The Naver ids come from SDKParams and are also passed to initMKOverseasSDK in the
        // parameter map.
        NNGLink.initModule(U8SDK.getInstance().getContext(), naver_cafe_id, naver_app_id, naver_app_key);
    }

    /**
     * Runs from the server-time callback with a formatted time string. It registers all
     * MKOverseasSDK listeners in a single initMKOverseasSDK call, then records device activation
     * in ThinkingData.
     */
    private void initOtherSDK(String time) {
        Log.e(MKU8OverseasSDK.TAG, "==initOtherSDK==");
        // Game credentials, payment settings and Naver ids are handed to MKOverseasSDK under these
        // keys.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("game_key", game_key);
        paramsMap.put("game_secret", game_secret);
        paramsMap.put("xsolla_project_id", xsolla_project_id);
        paramsMap.put("xsolla_pay_settings", xsolla_pay_settings);
        paramsMap.put("naverCafeID", naver_cafe_id);
        paramsMap.put("naverClientId", naver_app_id);
        paramsMap.put("naverClientSecret", naver_app_key);
        MKOverseasSDK.getInstance().initMKOverseasSDK(U8SDK.getInstance().getContext(), game_server_url, paramsMap, screenOrientation, new OnInitListener() {
            @Override
            public void initSuccess() {
                Log.e(TAG, "===initSuccess===" + MKOverseasSDK.getInstance().getCurrent_timestamp());
                // The Adjust token map is loaded only at this point, so gameEvent calls made
                // before initSuccess send no Adjust events.
                adjustEventToken = MKOverseasSDK.getInstance().getAdjustEvent();
                U8SDK.getInstance().setDistinctID(getAndroidId(U8SDK.getInstance().getContext()));
                U8SDK.getInstance().setShowConversation(MKOverseasSDK.getInstance().getKFOpen());
                U8SDK.getInstance().setShowFAQ(MKOverseasSDK.getInstance().getFAQOpen());
                // ThinkingData's preset event properties are handed to U8SDK as a JSON string.
                U8SDK.getInstance().setPresetProperties(TDAnalytics.getPresetProperties().toEventPresetProperties().toString());

                // Code 1 reports init success to the game; initFail below uses code 2.
                U8SDK.getInstance().onResult(1, "initSuccess");

                // Aligns ThinkingData event time with the timestamp MKOverseasSDK reports after
                // init.
                TDAnalytics.calibrateTime(MKOverseasSDK.getInstance().getCurrent_timestamp());

            }

            @Override
            public void initFail() {
                Log.e(TAG, "===initFail===");
                U8SDK.getInstance().onResult(2, "initFail");
            }

            @Override
            public void exitAppCallBack() {
                Log.e(TAG, "===exitAppCallBack===");
                // Finishes the activity, then ends the process.
                U8SDK.getInstance().getContext().finish();
                System.exit(0);
            }
        }, new OnLoginStateListener() {
            @Override
            public void loginSuccess(String username, Boolean isVisitor) {
                Log.e(TAG, "===loginSuccess===" + username + "==" + isVisitor);
                // Sends fbs_push_login when onCreate saw a notification extra. The flag keeps its
                // value for later logins within the same process.
                if (isFirebasePush) {
                    HashMap<String, Object> eventData = new HashMap<>();
                    MKOverseasSDK.getInstance().commitFirebaseEvent("fbs_push_login", eventData);
                }

                // The Adjust id is read asynchronously, so setAdid may run after onLoginResult has
                // already been delivered.
                Adjust.getAdid(new OnAdidReadListener() {
                    @Override
                    public void onAdidRead(String s) {
                        Log.e(TAG, "===onAdidRead===" + s);
                        U8SDK.getInstance().setAdid(s);
                    }
                });
                U8SDK.getInstance().setIsVisitor(isVisitor);
                U8SDK.getInstance().setFbAppInstanceID(MKOverseasSDK.getInstance().getFirebaseInstallappID());
                try {
                    // The game receives a JSON object with platformUserName set to the username.
                    // Before that, data type 8 with event login_pid goes through submitOtherData.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("platformUserName", username);
                    Map<String, Object> eventData = new HashMap<>();
                    submitOtherData(8, "login_pid", eventData);
                    U8SDK.getInstance().onLoginResult(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void loginFail() {
                Log.e(TAG, "===loginFail===");
                // Code 5 is sent with no user data.
                U8SDK.getInstance().onResult(5, "loginFail");
            }

            @Override
            public void bindSuccess(int paramCode) {
                Log.e(TAG, "===bindSuccess===" + paramCode);
                // Code 36 goes to the game, then account_bind (data type 9) goes to UDAgent and
                // gameEvent. paramCode appears only in the log.
                U8SDK.getInstance().onResult(36, "bindSuccess");
                HashMap<String, Object> eventData = new HashMap<>();
                submitOtherData(9, "account_bind", eventData);
            }

            @Override
            public void switchLoginSuccess(String username) {
                // A switch always marks the account as non-visitor, unlike loginSuccess, which
                // uses the flag given by MKOverseasSDK. The result is delivered through
                // onSwitchAccount instead of onLoginResult.
                U8SDK.getInstance().setIsVisitor(false);
                U8SDK.getInstance().setFbAppInstanceID(MKOverseasSDK.getInstance().getFirebaseInstallappID());
                Log.e(TAG, "===switchLoginSuccess===" + username);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("platformUserName", username);
                    Map<String, Object> eventData = new HashMap<>();
                    submitOtherData(8, "login_pid", eventData);
                    U8SDK.getInstance().onSwitchAccount(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new OnGooglePayDoneListener() {
            /**
             * 支付回调
             * @param resultCode
             */
            @Override
            public void payDoneCallBack(int resultCode, MKGoogleOrderInfo data) {
                // Each outcome returns the extension string that pay() stored under
                // data_extension: 10 for success, 33 for cancel, 11 for failure. Any other result
                // code is ignored, and the order info is not read.
                switch (resultCode) {
                    case MKConstants.PAY_SUCCESS:
                        U8SDK.getInstance().onResult(10, (String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "data_extension", ""));
                        break;
                    case MKConstants.PAY_CANCEL:
                        U8SDK.getInstance().onResult(33, (String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "data_extension", ""));
                        break;
                    case MKConstants.PAY_FAIL:
                        U8SDK.getInstance().onResult(11, (String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "data_extension", ""));
                        break;
                }
            }
        }, new OnFirebaseTokenListener() {
            @Override
            public void firebaseToken(String fcmToken) {
                // Forwards to whatever listener getFirebasePushData stored; with none stored,
                // tokens and messages are dropped.
                if (onFirebasePushListener != null) {
                    onFirebasePushListener.firebaseToken(fcmToken);
                }
            }

            @Override
            public void firebasePushMsg(String pushMsg) {
                if (onFirebasePushListener != null) {
                    onFirebasePushListener.firebasePushMsg(pushMsg);
                }
            }
        }, new OnSubmitTADataListener() {
            @Override
            public void submitTAUserInfo(int TACode, String eventID, JSONObject jsonObject) {
                // Routes MKOverseasSDK's analytics through the same code-to-call mapping this
                // class uses.
                submitTAUserInfo1(TACode, eventID, jsonObject);
            }
        }, new OnAIHelpUnreadMessageListener() {
            @Override
            public void onUnreadMessageCount(int unreadMessageCount) {
                // The unread support message count is handed straight to U8SDK.
                U8SDK.getInstance().onFaqPushCount(unreadMessageCount);
            }
        });

        try {
            // A non-empty device_active_time preference means activation was already recorded. The
            // stored value is only a marker; the time itself goes to ThinkingData.
            if (MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "device_active_time", "") == null || ((String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "device_active_time", "")).length() <= 0) {
                Log.e(TAG, "===device_active_time===1");
                MKSharedPreferencesUtil.setParam(U8SDK.getInstance().getContext(), "device_active_time", "device_active_time");
                JSONObject object = new JSONObject();
                // userSetOnce (code 2) keeps the first device active time even if this branch runs
                // again, for example after app data is cleared.
                object.put("mj_device_active_time", time);
                submitTAUserInfo1(2, "", object);

                object = new JSONObject();
                object.put("mj_channel_id", U8SDK.getInstance().getCurrChannel());
                object.put("mj_version_sdk", "4.0.2");
                submitTAUserInfo1(2, "", object);
                // TDFirstEvent records mj_device_active as a first-time event alongside the
                // first-run marker.
                TDAnalytics.track(new TDFirstEvent("mj_device_active", new JSONObject()));  //mj_device_active
            } else {

                // Channel and SDK version are sent with userSetOnce on every start, so only their
                // first values are kept.
                JSONObject object = new JSONObject();
                object.put("mj_channel_id", U8SDK.getInstance().getCurrChannel());
                object.put("mj_version_sdk", "4.0.2");
                submitTAUserInfo1(2, "", object);
                Log.e(TAG, "===device_active_time===");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies configuration keys into fields, and must run before initSDK uses them.
     */
    private void parseSDKParams(SDKParams params) {

        game_id = params.getString("MK_GAME_ID");
        game_key = params.getString("MK_GAME_KEY");
        game_secret = params.getString("MK_GAME_SECRET");
        game_server_url = params.getString("MK_SERVER_URL");
        TA_APP_ID = params.getString("MK_TA_APP_ID");
        naver_cafe_id = params.getString("NAVER_CAFE_ID");
        naver_app_id = params.getString("NAVER_APP_ID");
        naver_app_key = params.getString("NAVER_APP_KEY");
        TA_SERVER_URL = params.getString("MK_TA_SERVER_URL");
        screenOrientation = params.getInt("MK_SCREEN_ORIENTATION");
        appsflyer = params.getString("MK_APPSFLYER_KEY");
        ironSourceAppkey = params.getString("MK_IRONSOURCE_APPKEY");
        adjustToken = params.getString("MK_ADJUST_TOEKN");
        xsolla_project_id = params.getString("XSOLLA_PROJECT_ID");
        xsolla_pay_settings = params.getString("XSOLLA_PAY_SETTINGS");
    }


    /**
     * Stores the listener for the token listener registered in initOtherSDK. It also registers a
     * new OnFirebaseTokenListener with MKOverseasSDK that forwards to the listener passed in this
     * call.
     */
    public void getFirebasePushData(OnFirebasePushListener onFirebasePushListener) {
        this.onFirebasePushListener = onFirebasePushListener;
        MKOverseasSDK.getInstance().setOnFirebaseTokenListener(new OnFirebaseTokenListener() {
            @Override
            public void firebaseToken(String fcmToken) {
                // This checks the parameter rather than the field, so a later call with a
                // different listener does not change what this registration forwards to.
                if (onFirebasePushListener != null) {
                    onFirebasePushListener.firebaseToken(fcmToken);
                }

            }

            @Override
            public void firebasePushMsg(String pushMsg) {
                if (onFirebasePushListener != null) {
                    onFirebasePushListener.firebasePushMsg(pushMsg);
                }
            }
        });
    }

    public void login() {
        Log.e(TAG, "==login==");
        // The result arrives through the OnLoginStateListener that initOtherSDK passed to
        // initMKOverseasSDK.
        MKOverseasSDK.getInstance().goLogin(U8SDK.getInstance().getContext());
    }

    public void switchAccount() {
        Log.e(TAG, "==switchAccount==");
        MKOverseasSDK.getInstance().switchAccount();
    }

    public void bindAccount() {
        Log.e(TAG, "==bindAccount==");
        MKOverseasSDK.getInstance().bindAccount();
    }

    public void accountLogin(String token) {
        MKOverseasSDK.getInstance().goDJLogin(U8SDK.getInstance().getContext(), token);
    }


    public void showAccountCenter(int paramCode) {
        Log.e(TAG, "==showAccountCenter==");
        MKOverseasSDK.getInstance().goUserCenterActivity(paramCode);

    }

    public void openGoogleComment(String username, OnGoogleCommentListener onGoogleCommentListener) {
        // Bridges MKOverseasSDK's comment callback type to the U8 interface of the same name; a
        // null listener drops the result.
        MKOverseasSDK.getInstance().goCommentActivity(username, new com.mk.overseas.sdk.api.OnGoogleCommentListener() {
            @Override
            public void googleCommentSuceess() {
                if (onGoogleCommentListener != null) {
                    onGoogleCommentListener.googleCommentSuceess();
                }
            }

            @Override
            public void googleCommentFail() {
                if (onGoogleCommentListener != null) {
                    onGoogleCommentListener.googleCommentFail();
                }
            }
        });
    }

    /**
     * Copies PayParams into an MKGoogleOrderInfo, saves the extension for payDoneCallBack, then
     * starts the Google purchase with the given sku type.
     */
    public void pay(PayParams params) {
        Log.e(TAG, "==PAY==");
        MKGoogleOrderInfo info = new MKGoogleOrderInfo();
        info.setGame_order_id(params.getOrderID());
        info.setDesc(params.getProductDesc());
        info.setServer_id(params.getServerId());
        info.setRole_name(params.getRoleName());
        // Product ids are lower-cased, so Gem_100 becomes gem_100. getProductId must not return
        // null.
        info.setProduct_id(params.getProductId().toLowerCase());
        info.setPrice(params.getPrice());
        info.setExtra(params.getExtension());
        info.setRole_id(params.getRoleId());
        info.setServer_name(params.getServerName());
        info.setProduct_detail(params.getProduct_detail());
        info.setIsOpenCharge(params.getIsOpenCharge());
        info.setCurrentCountry(params.getCurrentCountry());
        info.setRegisterCountry(params.getRegisterCountry());
        Log.d(TAG, params.getOrderID() + "====" + info.getExtra());
        // This must be stored before payGoogle, because payDoneCallBack reads data_extension back
        // and returns it with code 10, 33 or 11. Each pay() call replaces the stored value.
        MKSharedPreferencesUtil.setParam(U8SDK.getInstance().getContext(), "data_extension", params.getExtension());
        MKOverseasSDK.getInstance().payGoogle(U8SDK.getInstance().getContext(), info, params.getSkuType());
    }

    public void getGoogleProductList(String productList, GoogleProductListListener googleProductListListener) {
        Log.e(TAG, "==getGoogleProductList==");
        MKOverseasSDK.getInstance().getGoogleProductList(productList, U8SDK.getInstance().getContext(), new OnGoogleProductListener() {
            @Override
            public void productCallback(String productList) {
                Log.d(TAG, "==getGoogleProductList==" + productList);
                // getBudanList is triggered before the list is forwarded. The listener must be
                // non-null, since it is called without a check.
                MKOverseasSDK.getInstance().getBudanList();
                googleProductListListener.onGoogleProductList(productList);
            }
        });
    }

    public void recoverySub(String serverID, String extra, RecoverySubListener recoverySubListener) {
        Log.d(TAG, "==recoverySub==" + extra);
        try {
            // The recovery extra wraps both values; for example, server 5 and extra abc give a
            // JSON object with serverId 5 and extra abc.
            JSONObject object = new JSONObject();
            object.put("serverId", serverID);
            object.put("extra", extra);
            Log.d(TAG, "====" + object.toString());
            MKGoogleRecoverInfo info = new MKGoogleRecoverInfo();
            info.setExtra(object.toString());
            info.setActivity(U8SDK.getInstance().getContext());
            info.setServerID(serverID);
            MKOverseasSDK.getInstance().payGoogleRecover(U8SDK.getInstance().getContext(), info, new OnGoogleSubsRecoverListener() {
                @Override
                public void OnRestoreCallback(int i) {
                    Log.d(TAG, "==OnRestoreCallback==" + i);
                    // Only 0 counts as success; every other code is a failure. The listener must
                    // be non-null.
                    if (i == 0) {
                        recoverySubListener.onRecoverySubSuccess();
                    } else {
                        recoverySubListener.onRecoverySubFail();
                    }
                }
            });


        } catch (Exception e) {
            // If building the request throws, the error is printed and the listener is never
            // called.
            e.printStackTrace();
        }
    }


    /**
     * Handles role and event data from the game. It remembers server and role ids for ad
     * parameters, forwards the event, and for data types 3, 2 and 13 updates ThinkingData, Adjust
     * and the MKAIHelpInfo user data.
     */
    public void submitExtraData(UserExtraData data) {
        server_id = data.getServerID() + "";
        role_id = data.getRoleID();
        Log.e(TAG, data.getEventId() + "==");
        // A server id of 0 or below is not passed to MKOverseasSDK, although server_id above still
        // keeps it.
        if (data.getServerID() > 0)
            MKOverseasSDK.getInstance().setServerID(data.getServerID() + "");
        gameEvent(data.getEventId(), data.getEventData());
        // initUserSurvey runs for every data type, not only type 3.
        MKOverseasSDK.getInstance().initUserSurvey(data.getRoleID(), data.getServerID() + "");
        try {
            if (data.getDataType() == 3) {
                // The ThinkingData account id and Adjust's ta_account_id share the form
                // server_role; for example, server 12 and role r9 give 12_r9.
                TDAnalytics.login(data.getServerID() + "_" + data.getRoleID());
                Adjust.addGlobalCallbackParameter("ta_account_id", data.getServerID() + "_" + data.getRoleID());
                JSONObject object = new JSONObject();
                object.put("mj_unique_ID_AndroidID", getAndroidId(U8SDK.getInstance().getContext()));
                object.put("mj_unique_ID_Mac", GUtils.getMacAddress(U8SDK.getInstance().getContext()));
                // GAID is added only when it is present and is not the text null.
                if (U8SDK.getInstance().getGaid() != null && U8SDK.getInstance().getGaid().length() > 0 && !U8SDK.getInstance().getGaid().equals("null")) {
                    Log.e(TAG, U8SDK.getInstance().getGaid() + "=getGaid=");
                    object.put("mj_unique_ID_GAID", U8SDK.getInstance().getGaid());
                }
                // Device ids go through userSet (code 1), so newer values replace older ones,
                // unlike the userSetOnce calls.
                submitTAUserInfo1(1, "", object);
                object = new JSONObject();
                submitTAUserInfo1(0, "mj_login_role", object);
                object = new JSONObject();
                object.put("mj_register_country", U8SDK.getInstance().getMjRegisterCountry());
                // This property goes through U8Platform rather than submitTAUserInfo1.
                U8Platform.getInstance().submitTAUserInfo(2, "", object);

                JSONObject jsonObject = new JSONObject();
                long different = System.currentTimeMillis();
                // Shifts the current time by the zone's offset, including daylight saving, rounds
                // down to midnight, then shifts back. In UTC+8, for example, local midnight is
                // 16:00 UTC the previous day.
                long offset = TimeZone.getDefault().getOffset(different);
                long time = (different + offset) / 86400000 * 86400000L - offset;
                jsonObject.put("test", time);
                Log.d(MKU8OverseasSDK.TAG, "==jsonTime==" + data.getRoleID());
                // role_active_time holds a JSON object mapping each role id to the local midnight
                // when that role was last counted active. Each role adds 1 to mj_activedays at
                // most once per 24 hours after that midnight.
                if (MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "role_active_time", "") != null && ((String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "role_active_time", "")).length() > 0) {

                    JSONObject jsonObject1 = new JSONObject((String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "role_active_time", ""));
                    Log.d(MKU8OverseasSDK.TAG, "==jsonTime==1");
                    // has() already confirms the key, so the loop finds it and compares its stored
                    // midnight with the current time.
                    if (jsonObject1.has(data.getRoleID())) {
                        Log.d(MKU8OverseasSDK.TAG, "==jsonTime2==");
                        Iterator<String> iterators = jsonObject1.keys();
                        while (iterators.hasNext()) {
                            String roleKey = iterators.next();
                            if (data.getRoleID().equals(roleKey)) {
                                // Measures time elapsed since the stored midnight. With Monday
                                // 00:00 stored, Monday 23:00 gives 23 h and is not counted.
                                // Tuesday 00:30 gives 24.5 h, so it is counted and the stored
                                // value moves to Tuesday's midnight.
                                if (different - jsonObject1.getLong(roleKey) >= 86400000) {
                                    Log.d(MKU8OverseasSDK.TAG, "==jsonTime3==");
                                    JSONObject object1 = new JSONObject();
                                    object1.put("mj_activedays", 1);
                                    submitTAUserInfo1(3, "", object1);
                                    jsonObject1.put(data.getRoleID(), time);
                                }
                            }
                        }

                    } else {
                        // A role seen for the first time counts one active day right away.
                        Log.d(MKU8OverseasSDK.TAG, "==jsonTime4==");
                        JSONObject object1 = new JSONObject();
                        object1.put("mj_activedays", 1);
                        submitTAUserInfo1(3, "", object1);
                        jsonObject1.put(data.getRoleID(), time);
                    }
                    // The map is saved even when nothing changed, rewriting the same content.
                    MKSharedPreferencesUtil.setParam(U8SDK.getInstance().getContext(), "role_active_time", jsonObject1.toString());
                } else {
                    Log.d(MKU8OverseasSDK.TAG, "==jsonTime5==");
                    JSONObject object1 = new JSONObject();
                    object1.put("mj_activedays", 1);
                    submitTAUserInfo1(3, "", object1);
                    // The map starts from jsonObject, which already carries the test entry set
                    // above, so the stored map keeps that key beside the role.
                    jsonObject.put(data.getRoleID(), time);
                    MKSharedPreferencesUtil.setParam(U8SDK.getInstance().getContext(), "role_active_time", jsonObject.toString());
                }

                JSONObject object1 = new JSONObject();
                // Adds the local milliseconds elapsed since getTimestamp() to
                // getCurrent_timestamp(). With 1000000 and 500000, and 502000 now on the local
                // clock, it formats 1002000.
                object1.put("mj_last_login", getTime(MKOverseasSDK.getInstance().getCurrent_timestamp() + System.currentTimeMillis() - MKOverseasSDK.getInstance().getTimestamp()));
                submitTAUserInfo1(1, "", object1);

                object1 = new JSONObject();
                // userAdd (code 3) raises the login counter by 1 on each type-3 submission.
                object1.put("mj_total_login_num", 1);
                submitTAUserInfo1(3, "", object1);


                JSONObject extraObject = null;
                MKAIHelpInfo aiHelpInfo = new MKAIHelpInfo();
                aiHelpInfo.setAihelp_user_id(data.getRoleID());
                aiHelpInfo.setAihelp_user_name(data.getRoleName());
                aiHelpInfo.setAihelp_server_id(data.getServerID() + "");
                // Tags combine with the vip level: tags a,b and vip 3 give a,b,vip3, and no tags
                // with vip 3 give vip3. A non-numeric vip leaves the tags as given, or unset.
                if (data.getUserTags() != null && data.getUserTags().length() != 0) {
                    if (data.getVip() != null && data.getVip().length() > 0 && isNumeric(data.getVip())) {
                        aiHelpInfo.setAihelp_user_tags(data.getUserTags() + "," + "vip" + data.getVip());
                    } else {
                        aiHelpInfo.setAihelp_user_tags(data.getUserTags());
                    }
                } else {
                    if (data.getVip() != null && data.getVip().length() > 0 && isNumeric(data.getVip())) {
                        aiHelpInfo.setAihelp_user_tags("vip" + data.getVip());
                    }
                }

                // isNumeric accepts digits only, so Integer.valueOf receives a digit string; for
                // example, vip 7 sets mj_vip to 7.
                if (data.getVip() != null && data.getVip().length() > 0 && isNumeric(data.getVip())) {
                    JSONObject vip_object = new JSONObject();
                    vip_object.put("mj_vip", Integer.valueOf(data.getVip()));
                    submitTAUserInfo1(1, "", vip_object);
                }


                // The caller's own custom data object is used, so vipLevel and LastPayTime are
                // written into it.
                if (data.getCustomData() == null) {
                    extraObject = new JSONObject();
                } else {
                    extraObject = data.getCustomData();
                }

                if (data.getVip() != null && data.getVip().length() > 0 && isNumeric(data.getVip())) {
                    extraObject.put("vipLevel", "VIP" + data.getVip());
                }

                // LastPayTime is added only when U8SDK has a non-empty last charge time.
                if (U8SDK.getInstance().getLastChargeTime() != null && U8SDK.getInstance().getLastChargeTime().length() > 0) {
                    aiHelpInfo.setAihelp_custom_data(extraObject.put("LastPayTime", U8SDK.getInstance().getLastChargeTime()).toString());
                } else {
                    aiHelpInfo.setAihelp_custom_data(extraObject.toString());
                }

                MKOverseasSDK.getInstance().setAIHelpUserInfo(aiHelpInfo);
            }

            // Type 2 also logs in to ThinkingData and sets the role profile with userSetOnce, so
            // creation time, names and server keep their first values for the account.
            if (data.getDataType() == 2) {
                TDAnalytics.login(data.getServerID() + "_" + data.getRoleID());
                Adjust.addGlobalCallbackParameter("ta_account_id", data.getServerID() + "_" + data.getRoleID());
                JSONObject object = new JSONObject();
                object.put("mj_role_id", data.getRoleID());
                object.put("mj_role_name", data.getRoleName());
                object.put("mj_rolename", data.getRoleName());
                object.put("mj_passport", (String) MKSharedPreferencesUtil.getParam(U8SDK.getInstance().getContext(), "displayName", ""));
                object.put("mj_server_id", data.getServerID());
                object.put("mj_location", data.getServerName());
                object.put("mj_channel_id", U8SDK.getInstance().getCurrChannel());
                object.put("mj_version_sdk", "4.0.2");
                object.put("mj_version_game", GUtils.getVersionName());
                // Role creation time uses the same server-adjusted clock as mj_last_login.
                object.put("mj_role_create_time", getTime(MKOverseasSDK.getInstance().getCurrent_timestamp() + System.currentTimeMillis() - MKOverseasSDK.getInstance().getTimestamp()));
                submitTAUserInfo1(2, "", object);

                object = new JSONObject();
                submitTAUserInfo1(0, "mj_create_role", object);
            }
            // Type 13 sends the role name with userSetOnce, which leaves an existing mj_role_name
            // unchanged.
            if (data.getDataType() == 13) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("mj_role_name", data.getRoleName());
                    submitTAUserInfo1(2, "", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a UserExtraData with the given type, event id and data, and with role, server and
     * level fields fixed. It sends this to UDAgent, then to gameEvent.
     */
    private void submitOtherData(int dataType, String eventId, Map<String, Object> eventData) {
        UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        data.setMoneyNum(0);
        data.setRoleCreateTime(0l);
        data.setRoleID("1");
        data.setRoleName("1");
        data.setRoleLevel("1");
        data.setRoleLevelUpTime(1l);
        data.setServerID(1);
        data.setServerName("1");
        data.setEventId(eventId);
        data.setEventData(eventData);
        UDAgent.getInstance().submitUserInfo(U8SDK.getInstance().getContext(), data);
        gameEvent(data.getEventId(), data.getEventData());
    }

    /**
     * Adds device_id to the params and sends the map to commitFirebaseEvent. When the Adjust token
     * map holds a non-empty token for this event id, it also tracks the event with Adjust. A null
     * map is replaced by a new one, while a caller's map gains the device_id key.
     */
    public void gameEvent(String eventId, Map<String, Object> eventParams) {
        Log.e(TAG, "=======gameEvent====" + eventId + "===");
        if (eventParams == null) {
            eventParams = new HashMap<String, Object>();

        }
        eventParams.put("device_id", getAndroidId(U8SDK.getInstance().getContext()));
        MKOverseasSDK.getInstance().commitFirebaseEvent(eventId, eventParams);


        if (adjustEventToken != null) {

            // optString yields an empty string for ids without a token, so those events skip
            // Adjust. For example, a map holding only login_pid sends an Adjust event only for
            // login_pid.
            String event_token_id = adjustEventToken.optString(eventId);
            Log.e(TAG, "=======gameEvent====" + eventId + "==adjustEvent=" + event_token_id);
            if (event_token_id != null && event_token_id.length() > 0) {
                AdjustEvent adjustEvent = new AdjustEvent(event_token_id);
                Adjust.trackEvent(adjustEvent);
            }

        }

    }

    /**
     * Stores the listener and info for the IronSource callbacks and sets server parameters from
     * preferences and the last submitExtraData. It then shows an ad, or reports failure at once.
     */
    public void gameRewardVideoAd(Activity activity, RewardVideoAdInfo rewardVideoAdInfo, RewardVideoAdListener rewardVideoAdListener) {
        Log.e(TAG, "=======gameRewardVideoAd====");
        this.rewardVideoAdListener = rewardVideoAdListener;
        this.rewardVideoAdInfo = rewardVideoAdInfo;

        ironsource_server_callback_open = MKOverseasSDK.getInstance().getIronsource_server_callback_open();
        // Clears the previous request's parameters so keys such as callback_url do not carry over.
        IronSource.clearRewardedVideoServerParameters();

        Map<String, String> rsd = new HashMap<>();
        String displayName = (String) MKSharedPreferencesUtil.getParam(activity, "displayName", "");
        String showName = (String) MKSharedPreferencesUtil.getParam(activity, "showName", "");
        rsd.put("mk_user_id", displayName);
        rsd.put("mk_user_name", showName);
        rsd.put("sub_game_id", game_id);
        rsd.put("server_id", server_id);
        rsd.put("role_id", role_id);
        // callback_url is sent only when non-empty, while extra is always sent.
        if (rewardVideoAdInfo.getCallbackUrl() != null && rewardVideoAdInfo.getCallbackUrl().length() > 0) {
            rsd.put("callback_url", rewardVideoAdInfo.getCallbackUrl());
        }
        rsd.put("extra", rewardVideoAdInfo.getExtra());
        Log.e(TAG, "=======gameRewardVideoAd1====" + rsd.toString());
        IronSource.setRewardedVideoServerParameters(rsd);

        // When no ad is loaded, onRequestADFail(1000) is called directly, so rewardVideoAdListener
        // must be non-null here.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            rewardVideoAdListener.onRequestADFail(1000);
        }

    }


    /**
     * Reads the ANDROID_ID setting, which is used as the distinct id, the setAfID value and
     * device_id.
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void openNaverComment(Activity activity) {
        Log.e(TAG, "==openNaverComment==");
        // Opens the Naver home and tracks mj_community with type Home. The Sorry and Board
        // variants below differ only in the page opened and the type sent.
        NNGLink.startHome(U8SDK.getInstance().getContext());
        try {
            JSONObject object = new JSONObject();
            object.put("mj_community_name", "Naver");
            object.put("mj_community_name_type", "Home");
            submitTAUserInfo1(0, "mj_community", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void openNaverCommentSorry(Activity activity) {
        Log.e(TAG, "==openNaverCommentSorry==");
        NNGLink.startSorry(U8SDK.getInstance().getContext());
        try {
            JSONObject object = new JSONObject();
            object.put("mj_community_name", "Naver");
            object.put("mj_community_name_type", "Sorry");
            submitTAUserInfo1(0, "mj_community", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openNaverCommentBoard(Activity activity, int paramCode) {
        Log.e(TAG, "==openNaverCommentBoard==");
        // paramCode is passed to NNGLink.startBoard as is.
        NNGLink.startBoard(U8SDK.getInstance().getContext(), paramCode);
        try {
            JSONObject object = new JSONObject();
            object.put("mj_community_name", "Naver");
            object.put("mj_community_name_type", "Board");
            submitTAUserInfo1(0, "mj_community", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches zero or more ASCII digits across the whole string, so a sign or decimal point
     * returns false. Callers check for null and length before calling.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as yyyy-MM-dd HH:mm:ss.SSS, and
     * Locale.CHINA affects only the symbols. For example, 0 in UTC gives 1970-01-01 00:00:00.000.
     */
    public String getTime(Long time) {
        Log.e(MKU8OverseasSDK.TAG, "getTime: " + time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        Date date = new Date(time);
        return dateFormat.format(date);
    }


    /**
     * Maps eventCode to a ThinkingData call: 0 track, 1 userSet, 2 userSetOnce, 3 userAdd, 4
     * setSuperProperties, 5 gameEvent, 6 first event, 7 updatable event. Other codes do nothing,
     * and nothing is sent without TA_APP_ID. jsonObject must be non-null, since it is logged
     * first.
     */
    public void submitTAUserInfo1(int eventCode, String eventID, JSONObject jsonObject) {
        Log.e(TAG, "eventType: " + eventCode + "=eventID: " + eventID + "=jsonObject: " + jsonObject.toString());
        if (TA_APP_ID != null && TA_APP_ID.length() > 0) {
            if (eventCode == 0) {
                TDAnalytics.track(eventID, jsonObject);
            } else if (eventCode == 1) {
                TDAnalytics.userSet(jsonObject);
            } else if (eventCode == 2) {
                TDAnalytics.userSetOnce(jsonObject);
            } else if (eventCode == 3) {
                TDAnalytics.userAdd(jsonObject);
            } else if (eventCode == 4) {
                TDAnalytics.setSuperProperties(jsonObject);
            } else if (eventCode == 5) {
                // Code 5 ignores jsonObject and sends eventID through gameEvent with fresh params.
                gameEvent(eventID, null);
            } else if (eventCode == 6) {
                TDAnalytics.track(new TDFirstEvent(eventID, jsonObject));
            } else if (eventCode == 7) {
                // eventID serves as both the event name and the update id, so later code-7 calls
                // with the same name update one event.
                TDAnalytics.track(new TDUpdatableEvent(eventID, jsonObject, eventID));
            }
        }
    }

    /**
     * Wraps the survey check and passes its boolean to the U8 listener when one is given.
     */
    public void initUserSurver(String roleID, String serverID, String vip, OnInitUserSurverListener onInitUserSurverListener) {
        MKOverseasSDK.getInstance().isUserSurveyOpen(roleID, serverID, vip, new com.mk.overseas.sdk.api.OnInitUserSurverListener() {
            @Override
            public void initUserSurver(Boolean integer) {
                if (onInitUserSurverListener != null) {
                    onInitUserSurverListener.initUserSurver(integer);
                }
            }
        });
    }

    public void openUserSurveyActivity() {
        MKOverseasSDK.getInstance().getUserSurvey(U8SDK.getInstance().getContext());
    }

    public void openNotifications() {
        MKOverseasSDK.getInstance().goPostNotifications();
    }

    public void setFirebaseUserID(String roleId) {
        MKOverseasSDK.getInstance().setFirebaseUserID(roleId);
    }

    public void showConversation() {
        MKOverseasSDK.getInstance().showConversation();
    }

    public void showFAQ() {
        MKOverseasSDK.getInstance().showAllFAQSections();
    }

    public void showSingleFAQ(String faqId) {
        MKOverseasSDK.getInstance().showSingleFAQ(faqId);
    }

    /**
     * Bridges the coin-count callbacks; a null listener drops the result.
     */
    public void getAccountVirtualCoinNum(OnU8AccountVirtualCoinNumListener onU8AccountVirtualCoinNumListener) {
        MKOverseasSDK.getInstance().getAccountVirtualCoinNum(new OnAccountVirtualCoinNumListener() {
            @Override
            public void getAccountVirtualCoinNumSuccess(String event) {
                if (onU8AccountVirtualCoinNumListener != null) {
                    onU8AccountVirtualCoinNumListener.getAccountVirtualCoinNumSuccess(event);
                }
            }

            @Override
            public void getAccountVirtualCoinNumFail() {
                if (onU8AccountVirtualCoinNumListener != null) {
                    onU8AccountVirtualCoinNumListener.getAccountVirtualCoinNumFail();
                }
            }
        });
    }

    public void openMeMenuItem(int paramCode) {
        MKOverseasSDK.getInstance().openMeMenuItem(paramCode);
    }
}
