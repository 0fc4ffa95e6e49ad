package com.mk.overseas.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import com.mk.overseas.sdk.api.OnFirebaseTokenListener;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnGoogleSubsRecoverListener;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnRefreshBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshEmailBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshPhoneCodeUIListener;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;
import com.mk.overseas.sdk.entity.MKOverseaUserInfo;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the SDK's configuration and session state as plain fields. Nothing here is synchronized,
 * so writes from one thread are not guaranteed to be seen by another without outside coordination.
 * Every setter stores the reference it is given and every getter returns the stored reference.
 * Arrays, lists, maps and JSON objects are therefore shared with the caller rather than copied.
 */
public class MKOverseasSDK {

    /**
     * Static, so one map is shared by every instance of this class. The getter hands out this same
     * mutable map, so any caller's puts and removes are seen by all others.
     */
    private static HashMap<String, String> paramsMap = new HashMap<>();

    /**
     * Static, unlike the other state, so getContext can be called without an instance.
     */
    private static Activity context;
    private Application application;

    /**
     * Only phoneLanguage has a starting value, "EN". Every other String here stays null until its
     * setter runs, so callers must handle null.
     */
    private String phoneLanguage = "EN", googleAppID, account, serverID, roleID, survryCallbackUrl, firebaseInstallappID, sdkUrl, default_lang, aiHelpTagsLang, adid, company_entity, user_policy, googlePayType, pic_code_platform_id, pic_code_url;

    private String[] userSurveyUrl, userSurveyTime, userOldSurveyTime;
    /**
     * These ints start at 0 until set, so 0 is indistinguishable from a value that was never
     * assigned.
     */
    private int userSurveyNum, userOldSurveyNum, facebookOpenState, googleOpenState, screenOrientation, userSurveyOpen, emailOpenState, ironsource_server_callback_open, pic_code_open, SwitchUIOpen, qooOpenState, bindGoogle, bindFacebook, bindEmail, bindQoo, payType, delete_status;

    /**
     * These longs start at 0 until set, in the same way as the ints above.
     */
    private long timestamp, current_timestamp, delete_time, delete_timestamp;

    private ArrayList<String> loginTypeSetting;

    private List<String[]> giftIcon, giftNum, giftOldIcon, giftOldNum;

    private int bindType, activityState, isEnterGame;

    /**
     * These are Boolean objects, not primitives, and start as null. Using a getter's result
     * directly in a condition before its setter has run throws NullPointerException on unboxing.
     */
    private Boolean isLoginInvaildIn, isRoleNodata, isRetrievePsd, isBindRetrievePsd, isAccountPsd, isEmailAccountBinded, isUserCenterPrivacyOpen, isKFOpen, isFAQOpen;
    private List<String> emailAccountList;
    /**
     * The only collection created up front, and it has no setter. getThirdLoginList returns this
     * same list, so callers add to and clear it in place, and it is never null.
     */
    private ArrayList<JSONObject> thirdLoginList = new ArrayList<JSONObject>();

    private JSONObject adjustEvent;
    private JSONArray productJSONArray;


    private OnInitListener onInitListener;
    private OnGooglePayDoneListener googlePayDoneListener;
    private OnGoogleSubsRecoverListener recoverDoneListener;
    private MKGoogleOrderInfo googleOrderInfo;
    private MKGoogleRecoverInfo mkGoogleRecoverInfo;
    private MKOverseaUserInfo mkOverseaUserInfo;
    
    private String delete_user_policy,sdkID;

    /**
     * Forwards to the MKOverseasPay singleton only. This method does not store the application in
     * this object.
     */
    public void onApplicationCreate(Application application) {
        MKOverseasPay.getInstance().onApplicationCreate(application);
    }

    public Application getApplication() {
        return this.application;
    }

    /**
     * Intentionally a no-op hook that can be called safely at any point in the lifecycle.
     */
    public void onSDKAttachBaseContext(Context context) {
    }

    /**
     * Intentionally a no-op hook; configuration changes are not acted on here.
     */
    public void onSDKConfigurationChanged(Configuration configuration) {
    }

    /**
     * Intentionally a no-op hook; no state is released here.
     */
    public void onSDKTerminate() {
    }

    /**
     * Static access to the shared Activity reference held in the field above.
     */
    public static Activity getContext() {
        return context;
    }

    /**
     * Returns the live shared map, not a copy.
     */
    public static HashMap<String, String> getParamsMap() {
        return paramsMap;
    }

    public OnGooglePayDoneListener getGooglePayDoneListener() {
        return googlePayDoneListener;
    }

    public void setGooglePayDoneListener(OnGooglePayDoneListener googlePayDoneListener) {
        this.googlePayDoneListener = googlePayDoneListener;
    }

    public MKGoogleOrderInfo getGoogleOrderInfo() {
        return googleOrderInfo;
    }

    public void setGoogleOrderInfo(MKGoogleOrderInfo googleOrderInfo) {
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
        this.screenOrientation = Orientation;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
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
        return loginTypeSetting;
    }

    public void setLoginTypeSetting(ArrayList<String> loginTypeSetting) {
        this.loginTypeSetting = loginTypeSetting;
    }

    private OnRefreshUserCenterUIListener onRefreshUserCenterUIListener;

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
        return bindFacebook;
    }

    public void setBindFacebook(int bindFacebook) {
        this.bindFacebook = bindFacebook;
    }

    private OnRefreshBindAccountUIListener onRefreshBindAccountUIListener;

    public OnRefreshBindAccountUIListener getOnRefreshBindAccountUIListener() {
        return onRefreshBindAccountUIListener;
    }

    public void setOnRefreshBindAccountUIListener(OnRefreshBindAccountUIListener onRefreshBindAccountUIListener) {
        this.onRefreshBindAccountUIListener = onRefreshBindAccountUIListener;
    }

    /**
     * Boolean wrapper like the others; it is null until setBindGoogleBtn is called.
     */
    private Boolean isBindGoogleBtn;

    /**
     * May return null, so compare with Boolean.TRUE rather than unboxing.
     */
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
        isLoginInvaildIn = loginInvaildIn;
    }

    private Map<String, String> gameCommMap;

    public Map<String, String> getGameCommMap() {
        return gameCommMap;
    }

    public void setGameCommMap(Map<String, String> gameCommMap) {
        this.gameCommMap = gameCommMap;
    }

    private ArrayList<String> gameCommList;

    public ArrayList<String> getGameCommList() {
        return gameCommList;
    }

    public void setGameCommList(ArrayList<String> gameCommList) {
        this.gameCommList = gameCommList;
    }

    private OnFirebaseTokenListener onFirebaseTokenListener;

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

    /**
     * Returns the stored array itself, so writes to its elements change this object's state.
     */
    public String[] getUserSurveyTime() {
        return userSurveyTime;
    }

    public void setUserSurveyTime(String[] userSurveyTime) {
        this.userSurveyTime = userSurveyTime;
    }

    /**
     * The returned list and the arrays inside it are the stored objects, not copies.
     */
    public List<String[]> getGiftIcon() {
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

    /**
     * Returns the stored array itself; changing an element changes what later callers see.
     */
    public String[] getUserSurveyUrl() {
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

    private OnSubmitTADataListener onSubmitTADataListener;

    public OnSubmitTADataListener getOnSubmitTADataListener() { return onSubmitTADataListener;}

    public void setOnSubmitTADataListener(OnSubmitTADataListener onSubmitTADataListener) { this.onSubmitTADataListener = onSubmitTADataListener;}

    public long getCurrent_timestamp() {
        return current_timestamp;
    }

    public void setCurrent_timestamp(long current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    /**
     * Returns "EN" until setPhoneLanguage is called, and null if null is set.
     */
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

    /**
     * May return null before setRoleNodata is called.
     */
    public Boolean getRoleNodata() {
        return isRoleNodata;
    }

    public void setRoleNodata(Boolean roleNodata) {
        isRoleNodata = roleNodata;
    }

    /**
     * May return null before setRetrievePsd is called.
     */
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
        this.bindType = BindType;
    }

    /**
     * May return null before setAccountPsd is called.
     */
    public Boolean getAccountPsd() {
        return isAccountPsd;
    }

    public void setAccountPsd(Boolean accountPsd) {
        isAccountPsd = accountPsd;
    }

    private OnRefreshEmailBindAccountUIListener onRefreshEmailBindAccountUIListener;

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
        return emailAccountList;
    }

    public void setEmailAccountList(List<String> emailAccountList) {
        this.emailAccountList = emailAccountList;
    }

    /**
     * May return null before setEmailAccountBinded is called.
     */
    public Boolean getEmailAccountBinded() {
        return isEmailAccountBinded;
    }

    public void setEmailAccountBinded(Boolean emailAccountBinded) {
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

    /**
     * The same instance is returned on every call, so changes made through it persist in this
     * object.
     */
    public ArrayList<JSONObject> getThirdLoginList() {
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

    private OnRefreshPhoneCodeUIListener onRefreshPhoneCodeUIListener;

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

    /**
     * May return null before setUserCenterPrivacyOpen is called.
     */
    public Boolean getUserCenterPrivacyOpen() {
        return this.isUserCenterPrivacyOpen;
    }

    public void setUserCenterPrivacyOpen(Boolean UserCenterPrivacyOpen) {
        this.isUserCenterPrivacyOpen = UserCenterPrivacyOpen;
    }

    /**
     * May return null before setKFOpen is called.
     */
    public Boolean getKFOpen() {
        return this.isKFOpen;
    }

    public void setKFOpen(Boolean KFOpen) {
        this.isKFOpen = KFOpen;
    }

    /**
     * May return null before setFAQOpen is called.
     */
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

    /**
     * Returns the stored JSONObject itself; a put on the result changes this object's state.
     */
    public JSONObject getAdjustEvent() {
        return this.adjustEvent;
    }

    public void setAdjustEvent(JSONObject adjustEvent) {
        this.adjustEvent = adjustEvent;
    }

    /**
     * Returns the stored JSONArray itself, not a copy.
     */
    public JSONArray getProductJSONArray() {
        return this.productJSONArray;
    }

    public void setProductJSONArray(JSONArray productJSONArray) {
        this.productJSONArray = productJSONArray;
    }

    public int getDelete_status() {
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
        return this.sdkID;
    }

    public void setSdkID(String sdkID) {
        this.sdkID = sdkID;
    }

}
