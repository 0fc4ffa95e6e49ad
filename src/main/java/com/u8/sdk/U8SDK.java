package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.u8.sdk.base.IU8SDKListener;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.U8Proxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The U8 SDK core, one per process: it keeps the settings, the game activity, the listener
 * U8Platform sets and the activity callback the plugin sets, runs work on the main thread and
 * hands the plugin's results to the listener.
 */
public class U8SDK {

    private static U8SDK instance;

    private SDKParams params;
    private Activity context;
    private IU8SDKListener listener;
    private ActivityCallbackAdapter activityCallback;
    private String presetProperties;
    private String afID;
    private String adid;
    private String distinctID;
    private String fbAppInstanceID;
    private Boolean showConversation;
    private Boolean showFAQ;
    private Boolean isVisitor;
    /**
     * volatile because the thread that init starts writes it, and other threads read it.
     */
    private volatile String gaid;
    private String lastChargeTime;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    /** Loads the settings that ship with the app; the application proxy does it first thing. */
    void loadSDKParams(Context ctx) {
        // getAppID, getCurrChannel and U8User.init all read params, so this must run before any of
        // them.
        params = new SDKParams(ctx);
    }

    public SDKParams getSDKParams() {
        return params;
    }

    public int getAppID() {
        // U8_APPID=1234 in the settings gives 1234; a missing or non-numeric value gives 0.
        return params.getInt("U8_APPID");
    }

    public int getCurrChannel() {
        return params.getInt("U8_Channel");
    }

    public void setSDKListener(IU8SDKListener listener) {
        this.listener = listener;
    }

    /** Always posts, so the runnable runs after the caller's current work. */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void init(final Activity activity) {
        // The activity is set before the plugin init below, so getContext returns it from then on.
        context = activity;
        // The advertising id is read off the main thread, as Play services requires.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Until this returns, getGaid gives null, and it stays null if the read fails.
                    gaid = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
                } catch (Exception e) {
                    Log.e("U8SDK", "no advertising id", e);
                }
            }
        }).start();
        // U8User.init reaches the plugin only once, so a second init only replaces the activity
        // and reads the advertising id again.
        U8User.getInstance().init();
    }

    public void setContext(Activity activity) {
        context = activity;
    }

    public Activity getContext() {
        return context;
    }

    public void onResult(int code, String msg) {
        // Code 10 is the result this class timestamps. The time uses the device's time zone, and
        // Locale.US keeps the digits ASCII.
        if (code == 10) {
            lastChargeTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }
        // With no listener set, the result is dropped, but the charge time above is still
        // recorded.
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    /** A channel login: the listener hears it, then the login check's token. */
    public void onLoginResult(String result) {
        if (listener != null) {
            listener.onLoginResult(result);
            // U8Proxy.auth runs only when a listener is set, so without one the user that
            // U8Proxy.getUserInfo reports is not updated.
            listener.onAuthResult(U8Proxy.auth(result));
        }
    }

    /** A switch to another account: the old account is gone, then the new login is checked. */
    public void onSwitchAccount(String result) {
        if (listener != null) {
            // The listener hears the old account go before the new login and its token.
            listener.onSwitchAccount();
            listener.onSwitchAccount(result);
            listener.onAuthResult(U8Proxy.auth(result));
        }
    }

    public void onFaqPushCount(int count) {
        if (listener != null) {
            listener.onFaqPushCount(count);
        }
    }

    /** The plugin's activity callback; a later one replaces it. */
    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void onCreate() {
        // Lifecycle calls that come before the plugin sets its callback are dropped, not queued.
        if (activityCallback != null) activityCallback.onCreate();
    }

    public void onStart() {
        if (activityCallback != null) activityCallback.onStart();
    }

    public void onResume() {
        if (activityCallback != null) activityCallback.onResume();
    }

    public void onPause() {
        if (activityCallback != null) activityCallback.onPause();
    }

    public void onStop() {
        if (activityCallback != null) activityCallback.onStop();
    }

    public void onRestart() {
        if (activityCallback != null) activityCallback.onRestart();
    }

    public void onDestroy() {
        if (activityCallback != null) activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) activityCallback.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public String getPresetProperties() {
        return presetProperties;
    }

    public void setPresetProperties(String presetProperties) {
        this.presetProperties = presetProperties;
    }

    public String getAfID() {
        return afID;
    }

    public void setAfID(String afID) {
        this.afID = afID;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setDistinctID(String distinctID) {
        this.distinctID = distinctID;
    }

    public void setFbAppInstanceID(String fbAppInstanceID) {
        this.fbAppInstanceID = fbAppInstanceID;
    }

    public void setShowConversation(Boolean showConversation) {
        this.showConversation = showConversation;
    }

    public void setShowFAQ(Boolean showFAQ) {
        this.showFAQ = showFAQ;
    }

    public void setIsVisitor(Boolean isVisitor) {
        this.isVisitor = isVisitor;
    }

    /** The Google advertising id, once read after init; null before. */
    public String getGaid() {
        return gaid;
    }

    /** When the last pay succeeded (code 10) in this run; null before. */
    public String getLastChargeTime() {
        return lastChargeTime;
    }

    /** The country the player registers from: the device's. */
    public String getMjRegisterCountry() {
        // Locale.getDefault is the device's current locale, and its country is "" when the locale
        // names none.
        return Locale.getDefault().getCountry();
    }
}
