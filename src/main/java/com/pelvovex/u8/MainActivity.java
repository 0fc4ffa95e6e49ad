/*
 * Java side of a game bridge that turns string and JSON calls from the game into U8Platform and
 * U8SDK requests, and hands asynchronous SDK results back through the U8Proxy given to setProxy.
 * init registers the one listener that later delivers login, logout, pay, share and FAQ-count
 * results, so those results flow only after init has run. The inited, initStarted, initCode and
 * initMsg fields make init run once and replay its result to later callers. cachedAdjustAdid is
 * filled after init and by getAdjustAdid. Incoming JSON is parsed into PayParams, UserExtraData or
 * RewardVideoAdInfo, and every lifecycle override also notifies U8SDK.
 */
package com.pelvovex.u8;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.pelvovex.gamelib.hxbb.GameCustomActivity;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.ad.OnFirebasePushListener;
import com.u8.sdk.ad.RewardVideoAdInfo;
import com.u8.sdk.ad.RewardVideoAdListener;
import com.u8.sdk.log.Log;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends GameCustomActivity {

    /**
     * Receives every result; each forward first checks it for null, so results that arrive before
     * setProxy is called are dropped rather than queued.
     */
    protected U8Proxy proxy;
    /**
     * Set only inside onInitResult; initStarted blocks a second start while the first is pending,
     * and initCode and initMsg keep the result to replay.
     */
    protected boolean inited = false;
    protected boolean initStarted = false;
    protected int initCode = 0;
    protected String initMsg = "";
    /**
     * Empty means not yet known; volatile so a value written inside an Adjust callback is seen by
     * reads on other threads.
     */
    private volatile String cachedAdjustAdid = "";

    public void setProxy(U8Proxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Three cases: after a result, replays the cached code and message at once; while pending,
     * returns with no callback; otherwise starts. initStarted is never cleared, so once started,
     * later calls only ever replay.
     */
    public void init(String developerConfigJson) {
        if (inited) {
            if (proxy != null) {
                proxy.OnInitResultInternal(initCode, initMsg);
            }
            return;
        }
        if (initStarted) {
            return;
        }

        initStarted = true;
        // Runs before the platform init call, so every developer key is already set when init
        // begins.
        applyDeveloperConfig(developerConfigJson);
        U8Platform.getInstance().init(this, new U8InitListener() {
            @Override
            public void onInitResult(int i, String s) {
                // State is set before forwarding, so an init call made from inside the proxy
                // callback takes the replay path.
                inited = true;
                initCode = i;
                initMsg = s;
                // Starts the Adjust id fetch only once init has reported, so later getAdjustAdid
                // calls can return the cached value without waiting.
                prefetchAdjustAdid();
                if (proxy != null) {
                    proxy.OnInitResultInternal(i, s);
                }
            }

            @Override
            public void onLoginResult(int i, UToken token) {
                // 4 is the SDK's login success code
                if (i == 4) {
                    // If reading the token throws, for example on a null token, control falls
                    // through to the failure path below and the proxy receives code 4 as a
                    // failure.
                    try {
                        String sdkUserId = String.valueOf(token.getSdkUserID());
                        String userId = String.valueOf(token.getUserID());
                        Log.d("U8Login", "login success code=" + i + " sdkUserID=" + sdkUserId + " userID=" + userId);
                        if (proxy != null) {
                            // The SDK's userID goes into the proxy's username parameter, and
                            // showLogout is always false here.
                            proxy.OnAccountLoginSuccessInternal(sdkUserId, token.getToken(), userId, false);
                        }
                        return;
                    } catch (Exception e) {
                        Log.e("U8Login", "login success callback exception code=" + i);
                        e.printStackTrace();
                    }
                }

                // Reached for every non-success code, and for a success whose token handling
                // threw.
                Log.e("U8Login", "login fail code=" + i);
                if (proxy != null) {
                    proxy.OnAccountLoginFailedInternal(i);
                }
            }

            @Override
            public void onSwitchAccount(UToken token) {

            }

            @Override
            public void onLogout() {
                if (proxy != null) {
                    proxy.OnLogoutInternal();
                }
            }

            @Override
            public void onBindAccountResult(int i, String s) {

            }

            @Override
            public void onPayResult(int i, String s) {
                if (proxy != null) {
                    proxy.OnPayResultInternal(i, s);
                }
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> productQueryResults) {

            }

            @Override
            public void OnFaqPushCount(int i) {
                if (proxy != null) {
                    proxy.OnFaqPushCountInternal(i);
                }
            }

            @Override
            public void onShareResult(int i, String s) {
                if (proxy != null) {
                    proxy.OnShareResultInternal(i, s);
                }
            }
        });

        // Requested on each init run that passes the guards; the token is forwarded to the proxy
        // as soon as the SDK supplies it.
        U8Platform.getInstance().getFirebasePushData(new OnFirebasePushListener() {
            @Override
            public void firebaseToken(String firebaseToken) {
                if (proxy != null) {
                    proxy.OnFirebaseTokenInternal(firebaseToken);
                }
            }

            @Override
            public void firebasePushMsg(String data) {

            }
        });
    }

    /**
     * The id is passed through as given; the outcome comes back only through the onLoginResult
     * listener registered in init.
     */
    public void login(String preservedUserId) {
        Log.d("U8Login", "accountLogin account=" + preservedUserId);
        U8Platform.getInstance().accountLogin(preservedUserId);
    }

    /**
     * Each key is copied only when present, so absent keys leave the PayParams defaults. Malformed
     * JSON or a wrongly typed value, such as "price":"abc", throws JSONException. No pay call is
     * made then, and the proxy gets pay result 34 with the exception text.
     */
    public void pay(String jsonData) {
        PayParams payParams = new PayParams();
        try {
            JSONObject jo = new JSONObject(jsonData);
            if (jo.has("productId"))
                payParams.setProductId(jo.getString("productId"));
            if (jo.has("productName"))
                payParams.setProductName(jo.getString("productName"));
            if (jo.has("productDesc"))
                payParams.setProductDesc(jo.getString("productDesc"));
            if (jo.has("price"))
                payParams.setPrice(jo.getDouble("price"));
            if (jo.has("buyNum"))
                payParams.setBuyNum(jo.getInt("buyNum"));
            if (jo.has("coinNum"))
                payParams.setCoinNum(jo.getInt("coinNum"));
            if (jo.has("serverId"))
                payParams.setServerId(jo.getString("serverId"));
            if (jo.has("serverName"))
                payParams.setServerName(jo.getString("serverName"));
            if (jo.has("roleID"))
                payParams.setRoleId(jo.getString("roleID"));
            if (jo.has("roleName"))
                payParams.setRoleName(jo.getString("roleName"));
            if (jo.has("roleLevel"))
                payParams.setRoleLevel(jo.getInt("roleLevel"));
            if (jo.has("vip"))
                payParams.setVip(jo.getString( "vip"));
            if (jo.has("notifyUrl"))
                payParams.setPayNotifyUrl(jo.getString("notifyUrl"));
            if (jo.has("subNotifyUrl"))
                payParams.setPaySubNotifyUrl(jo.getString("subNotifyUrl"));
            if (jo.has("extension"))
                payParams.setExtension(jo.getString("extension"));
            if (jo.has("skuType")) {
                // 0 maps to "inapp"; any other integer, such as 1 or 2, maps to "subs".
                int skuType = jo.getInt("skuType");
                payParams.setSkuType(skuType == 0 ? "inapp" : "subs");
            }
            if (jo.has("isOpenCharge"))
                payParams.setIsOpenCharge(jo.getInt("isOpenCharge") == 1);

            U8Platform.getInstance().pay(this, payParams);
        } catch (JSONException e) {
            Log.e("MainActivity", "pay: " + e);
            if (proxy != null) {
                proxy.OnPayResultInternal(34, e.toString());
            }
        }
    }

    public void getPurchaseInfo(String productIds) {
        // The id string is handed over unchanged, and the SDK's product string is forwarded as is
        // to OnProductListInternal.
        U8Platform.getInstance().getGoogleProductList(productIds, products -> {
            if (proxy != null) {
                proxy.OnProductListInternal(products);
            }
        });
    }

    /**
     * If dataType is missing, parseGameData returns null and nothing is submitted. Malformed outer
     * JSON is only printed. Neither case sends a callback to the game.
     */
    public void postU8Event(String eventData) {
        try {
            JSONObject jsonObject = new JSONObject(eventData);
            UserExtraData data = parseGameData(jsonObject);
            if(data != null) {
                U8Platform.getInstance().submitExtraData(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void postTKEvent(final int type, final String eventName, String properties) {
        try {
            JSONObject json;
            // A null or empty properties string becomes an empty object, so the event is still
            // submitted. Invalid JSON is caught, and the event is skipped.
            if (properties == null || properties.equals("")) {
                json = new JSONObject();
            } else {
                json = new JSONObject(properties);
            }
            U8Platform.getInstance().submitTAUserInfo(type, eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTKPreset() {
        return U8SDK.getInstance().getPresetProperties();
    }

    /**
     * Reports exactly one code per request through notifyAdResult: 100 for bad JSON or a missing
     * eventId, the SDK's own code on request failure, and 3000 or 2000 on close.
     */
    public void getRewardAd(String eventData) {
        try {
            JSONObject jsonObject = new JSONObject(eventData);
            RewardVideoAdInfo ad = parseRewardVideoAdInfo(jsonObject);
            if (ad == null) {
                notifyAdResult(100);
                return;
            }

            // A one-element array, because the anonymous listener may only capture effectively
            // final locals but must still flip this flag.
            final boolean[] completed = new boolean[]{false};
            U8Platform.getInstance().gameRewardVideoAd(this, ad, new RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdComplete() {
                    completed[0] = true;
                }

                @Override
                public void onRewardVideoAdCancel() {
                }

                @Override
                public void onRequestADSuccess() {
                }

                @Override
                public void onRequestADFail(int code) {
                    notifyAdResult(code);
                }

                @Override
                public void onRewardVideoAdSkipped() {
                }

                @Override
                public void onRewardVideoAdClose(Boolean b) {
                    // Example: watched to the end, complete fires, then close yields 3000; closed
                    // early, complete never fires, so close yields 2000.
                    notifyAdResult(completed[0] ? 3000 : 2000);
                }
            });
        } catch (Exception e) {
            // Also catches runtime exceptions thrown while starting the ad, reporting them as 100
            // like a parse failure.
            notifyAdResult(100);
        }
    }

    void notifyAdResult(int code) {
        if (proxy != null) {
            proxy.OnAdResultInternal(code);
        }
    }

    public void showFAQ() {
        U8Platform.getInstance().showFAQ();
    }

    public void showConversation() {
        U8Platform.getInstance().showConversation();
    }

    public void showSingleFaq(String sdk) {
        U8Platform.getInstance().showSingleFAQ(sdk);
    }

    public void openNotifications() {
        U8Platform.getInstance().openNotifications();
    }

    public void systemShare(String title, String content) {
        U8Platform.getInstance().systemShare(this, title, content);
    }

    public String getAppFlyerID() {
        return U8SDK.getInstance().getAfID();
    }

    /**
     * A cached id returns at once. Otherwise the calling thread blocks until the Adjust callback
     * arrives or the wait runs out. If it times out, the result is empty, but a late callback
     * still fills the cache, so the next call returns immediately.
     */
    public String getAdjustAdid() {
        if (!TextUtils.isEmpty(cachedAdjustAdid)) {
            return cachedAdjustAdid;
        }

        try {
            // Wait up to 3 seconds for the asynchronous Adjust callback
            CountDownLatch latch = new CountDownLatch(1);
            String[] result = new String[]{""};
            Adjust.getAdid(adid -> {
                // A null id still counts down the latch, so the caller returns an empty string
                // without waiting the full time.
                if (adid != null) {
                    result[0] = adid;
                    cachedAdjustAdid = adid;
                }
                latch.countDown();
            });
            // The timeout flag that await returns is ignored; whatever result[0] holds at that
            // moment is returned.
            latch.await(3, TimeUnit.SECONDS);
            return result[0];
        } catch (Exception ignored) {
            return "";
        }
    }

    public String getIdfa() {
        return "";
    }

    public String getGpsAdid() {
        try {
            // Any exception yields an empty string, including the IllegalStateException the Play
            // services client throws when this is called on the main thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
            return adInfo == null ? "" : adInfo.getId();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Tries the SIM country first, then the network country, then the default locale. Example: SIM
     * "us" returns "US". The locale fallback may be empty when the locale has no country.
     */
    public String getCountryCode() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String simCountry = tm.getSimCountryIso();
                if (simCountry != null && !simCountry.isEmpty()) {
                    return simCountry.toUpperCase();
                }

                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && !networkCountry.isEmpty()) {
                    return networkCountry.toUpperCase();
                }
            }
        } catch (Exception ignored) {
        }

        return Locale.getDefault().getCountry();
    }

    private void prefetchAdjustAdid() {
        // Returns at once; only a non-empty id updates the cache, so a null or empty callback
        // leaves it unchanged.
        Adjust.getAdid(adid -> {
            if (!TextUtils.isEmpty(adid)) {
                cachedAdjustAdid = adid;
            }
        });
    }

    /**
     * Every top-level key is sent as a string through optString, so numbers and nested objects
     * arrive as their text form. Malformed JSON fails before any key is applied.
     */
    private void applyDeveloperConfig(String developerConfigJson) {
        if (TextUtils.isEmpty(developerConfigJson)) {
            return;
        }

        try {
            JSONObject config = new JSONObject(developerConfigJson);
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                U8Platform.getInstance().setDeveloperConfig(key, config.optString(key, ""));
            }
        } catch (JSONException e) {
            Log.e("MainActivity", "applyDeveloperConfig: " + e);
        }
    }

    /**
     * Only dataType is required. Missing fields default to 1 or "1", eventId to "", and both times
     * to now. Example: {"dataType":3} gives moneyNum 1, serverID 1, vip "1". Invalid eventData
     * JSON makes the whole result null.
     */
    private UserExtraData parseGameData(JSONObject jsonObject) {
        try {

            // Unix seconds, used as the default for both role timestamps.
            long now = System.currentTimeMillis()/1000;

            int dataType = jsonObject.getInt("dataType");
            int moneyNum = jsonObject.optInt("moneyNum", 1);
            String roleID = jsonObject.optString("roleID", "1");
            String roleName = jsonObject.optString("roleName", "1");
            String roleLevel = jsonObject.optString("roleLevel", "1");
            int serverID  = jsonObject.optInt("serverID", 1);
            String serverName = jsonObject.optString("serverName", "1");
            String vip = jsonObject.optString("vip", "1");
            long roleCreateTime = jsonObject.optLong("roleCreateTime", now);
            long roleLevelUpTime = jsonObject.optLong("roleLevelUpTime", now);
            String eventId = jsonObject.optString("eventId","");

            // optString gives "" when the key is absent, which leaves eventData as an empty map.
            String str = jsonObject.optString("eventData");
            Map<String, Object> eventData = new HashMap<String, Object>();
            if (str != null && str.length() > 0) {
                JSONObject ed = new JSONObject(str);
                Iterator<String> iterator = ed.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Values keep their parsed JSON types; a nested object stays a JSONObject and
                    // is not converted to a Map.
                    eventData.put(key, ed.get(key));
                }
            }

            UserExtraData data = new UserExtraData();
            data.setDataType(dataType);
            data.setMoneyNum(moneyNum);
            data.setRoleID(roleID);
            data.setRoleName(roleName);
            data.setRoleLevel(roleLevel);
            data.setServerID(serverID);
            data.setServerName(serverName);
            data.setVip(vip);
            data.setRoleCreateTime(roleCreateTime);
            data.setRoleLevelUpTime(roleLevelUpTime);
            data.setEventId(eventId);
            data.setEventData(eventData);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike parseGameData, every field is optional except eventId, whose absence returns null and
     * makes getRewardAd report 100.
     */
    private RewardVideoAdInfo parseRewardVideoAdInfo(JSONObject jsonObject){

        try {
            RewardVideoAdInfo info = new RewardVideoAdInfo();
            if (jsonObject.has("rewardVideoAdID"))
                info.setRewardVideoAdID(jsonObject.getString("rewardVideoAdID"));
            if (jsonObject.has("rewardVideoName"))
                info.setRewardVideoName(jsonObject.getString("rewardVideoName"));
            if (jsonObject.has("rewardVideoAccount"))
                info.setRewardVideoAccount(jsonObject.getInt("rewardVideoAccount"));
            if (jsonObject.has("orientation"))
                info.setOrientation(jsonObject.getInt("orientation"));
            if (jsonObject.has("userId"))
                info.setUserId(jsonObject.getString("userId"));
            if (jsonObject.has("callbackUrl"))
                info.setCallbackUrl(jsonObject.getString("callbackUrl"));
            if (jsonObject.has("extra"))
                info.setExtra(jsonObject.getString("extra"));
            String eventId = jsonObject.getString("eventId");
            String str = jsonObject.optString("eventData");
            Map<String, Object> eventData = new HashMap<String, Object>();
            if (str != null && str.length() > 0) {
                JSONObject ed = new JSONObject(str);
                Iterator<String> iterator = ed.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    eventData.put(key, ed.get(key));
                }
            }
            info.setEventId(eventId);
            info.setEventData(eventData);
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK sees the activity result before the superclass does.
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        U8SDK.getInstance().onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        U8SDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        // This handler and onStop, onDestroy, onRestart and onNewIntent notify the SDK before the
        // superclass; onStart and onPause call the superclass first.
        U8SDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        U8SDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        U8SDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        U8SDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        U8SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void initForUnity(String s) {
        // Stores the given name in the inherited field U3D_BRIDGE_GAMEOBJECT_NAME, replacing any
        // earlier value.
        U3D_BRIDGE_GAMEOBJECT_NAME = s;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        U8SDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        U8SDK.getInstance().onRequestPermissionResult(requestCode,permissions,grantResults);
    }
}
