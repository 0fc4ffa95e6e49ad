/*
 * Forwards the game's user-side calls to the MKU8OverseasSDK instance held in a field. Each
 * forwarding method passes its arguments unchanged and returns nothing, so any result comes back
 * only through the listener handed in. The first init gives the plugin U8SDK's settings, and the
 * inited flag turns every later init into a no-op. isSupport asks the plugin's class for method
 * names, so it reflects the plugin rather than this class.
 */
package com.u8.sdk.plugin;

import android.app.Activity;

import com.u8.sdk.MKU8OverseasSDK;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.ad.AccountBindListener;
import com.u8.sdk.ad.BannerAdInfo;
import com.u8.sdk.ad.BannerAdListener;
import com.u8.sdk.ad.CustomerSystemUnReadMessageListener;
import com.u8.sdk.ad.DJAccountLoginListener;
import com.u8.sdk.ad.DJChannelAccountSwitchListener;
import com.u8.sdk.ad.DJRealNameVerifyListener;
import com.u8.sdk.ad.FcmListener;
import com.u8.sdk.ad.GoogleProductListListener;
import com.u8.sdk.ad.InterstitialVideoAdListener;
import com.u8.sdk.ad.OnFirebasePushListener;
import com.u8.sdk.ad.OnGoogleCommentListener;
import com.u8.sdk.ad.OnInitUserSurverListener;
import com.u8.sdk.ad.OnU8AccountVirtualCoinNumListener;
import com.u8.sdk.ad.OpenCustomerSystemListener;
import com.u8.sdk.ad.RecoverySubListener;
import com.u8.sdk.ad.RewardVideoAdInfo;
import com.u8.sdk.ad.RewardVideoAdListener;
import com.u8.sdk.ad.ScreenRecordListener;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * The user side of the U8 plugin: calls go to the one plugin of this build, MKU8OverseasSDK,
 * which init() gives the settings once. Calls the plugin doesn't have do nothing; isSupport
 * tells which it has.
 */
public class U8User {

    private static U8User instance;
    /**
     * Read once when U8User is built. U8Pay reads its plugin through the same
     * MKU8OverseasSDK.getInstance call.
     */
    private final MKU8OverseasSDK plugin = MKU8OverseasSDK.getInstance();
    /**
     * Set before initSDK is called, so a second init does nothing even if the first initSDK threw.
     */
    private boolean inited;

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    public void init() {
        if (!inited) {
            inited = true;
            // The settings are read from U8SDK at the moment of the first init, and init never
            // passes them again.
            plugin.initSDK(U8SDK.getInstance().getSDKParams());
        }
    }

    /** Whether the plugin has a call of this name. */
    public boolean isSupport(String name) {
        // getMethods lists public methods, inherited ones included, so Object's names such as
        // "toString" also match. Only the name is compared, so any overload counts.
        for (Method m : plugin.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                return true;
            }
        }
        // For example, isSupport("login") is true because the plugin has the public login called
        // below, while a name the plugin lacks gives false.
        return false;
    }

    public void login() {
        plugin.login();
    }

    public void switchAccount() {
        plugin.switchAccount();
    }

    public void bindAccount() {
        plugin.bindAccount();
    }

    public void accountLogin(String type) {
        plugin.accountLogin(type);
    }

    public void showAccountCenter(int isEnterGame) {
        plugin.showAccountCenter(isEnterGame);
    }

    public void submitExtraData(UserExtraData data) {
        plugin.submitExtraData(data);
    }

    public void gameEvent(String eventId, Map<String, Object> eventData) {
        plugin.gameEvent(eventId, eventData);
    }

    /**
     * The activity and listener reach the plugin as given, and the outcome arrives only through
     * the listener.
     */
    public void gameRewardVideoAd(Activity activity, RewardVideoAdInfo info, RewardVideoAdListener listener) {
        plugin.gameRewardVideoAd(activity, info, listener);
    }

    public void getGoogleProductList(String productList, GoogleProductListListener listener) {
        plugin.getGoogleProductList(productList, listener);
    }

    public void recoverySub(String serverId, String extra, RecoverySubListener listener) {
        plugin.recoverySub(serverId, extra, listener);
    }

    public void openGoogleComment(String reason, OnGoogleCommentListener listener) {
        plugin.openGoogleComment(reason, listener);
    }

    public void getFirebasePushData(OnFirebasePushListener listener) {
        plugin.getFirebasePushData(listener);
    }

    public void openNaverComment(Activity activity) {
        plugin.openNaverComment(activity);
    }

    public void openNaverCommentSorry(Activity activity) {
        plugin.openNaverCommentSorry(activity);
    }

    public void openNaverCommentBoard(Activity activity, int boardId) {
        plugin.openNaverCommentBoard(activity, boardId);
    }

    /**
     * The name differs from the plugin's: this calls submitTAUserInfo1, so
     * isSupport("submitTAUserInfo") answers for the plugin's own method of that name, not for this
     * one.
     */
    public void submitTAUserInfo(int eventType, String eventID, JSONObject jsonObject) {
        plugin.submitTAUserInfo1(eventType, eventID, jsonObject);
    }

    public void initUserSurver(String roleID, String serverID, String vip, OnInitUserSurverListener listener) {
        plugin.initUserSurver(roleID, serverID, vip, listener);
    }

    public void openUserSurveyActivity() {
        plugin.openUserSurveyActivity();
    }

    public void openNotifications() {
        plugin.openNotifications();
    }

    public void setFirebaseUserID(String userID) {
        plugin.setFirebaseUserID(userID);
    }

    public void showConversation() {
        plugin.showConversation();
    }

    public void showFAQ() {
        plugin.showFAQ();
    }

    public void showSingleFAQ(String faqId) {
        plugin.showSingleFAQ(faqId);
    }

    public void getAccountVirtualCoinNum(OnU8AccountVirtualCoinNumListener listener) {
        plugin.getAccountVirtualCoinNum(listener);
    }

    public void openMeMenuItem(int itemType) {
        plugin.openMeMenuItem(itemType);
    }

    // Calls the plugin doesn't have.

    public void logout() {}

    /**
     * This method and every one below it has an empty body. It calls nothing and never invokes a
     * listener passed to it, so a caller waiting on that listener gets no answer.
     */
    public void exit() {}

    /**
     * Nothing reaches the plugin here, so no product query result comes from this call.
     */
    public void queryProducts() {}

    public void gameTask(String taskName, int taskResult, String taskFailReason) {}

    public void gameInterstitialVideoAd(Activity activity, InterstitialVideoAdListener listener) {}

    public void gameBannerAd(Activity activity, BannerAdInfo info, BannerAdListener listener) {}

    public void djAccountLogin(DJAccountLoginListener listener) {}

    public void accountBind(AccountBindListener listener) {}

    public void djChannelAccountSwitch(DJChannelAccountSwitchListener listener) {}

    public void realNameVerify(DJRealNameVerifyListener listener) {}

    public void ttFcmListener(FcmListener listener) {}

    public void screenRecordOperate(Activity activity, int recordType, ScreenRecordListener listener) {}

    public void openCustomerSystem(Activity activity, OpenCustomerSystemListener listener) {}

    public void checkUnReadMessage(CustomerSystemUnReadMessageListener listener) {}

    public void startBrowser(Activity activity) {}

    public void getComunityCenter(Activity activity, String comunityName) {}
}
