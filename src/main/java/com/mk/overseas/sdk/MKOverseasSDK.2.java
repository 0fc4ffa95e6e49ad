package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKInitMethod;
import com.mk.overseas.sdk.http.api.MKUserOldSurveyMethod;
import com.mk.overseas.sdk.http.api.MKUserSurveyMethod;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.pay.OnSDKInitListener;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MKOverseasSDK {

    private OnSubmitTADataListener onSubmitTADataListener;

    private static Activity context;
    private static String TAG = "MKOverseasSDK";

    private int pic_code_open;
    private String pic_code_url;
    private String pic_code_platform_id;

    private List<String[]> giftIcon;
    private List<String[]> giftNum;
    private String[] userSurveyUrl;
    private String[] userSurveyTime;
    private int userSurveyNum;
    private List<String[]> giftOldIcon;
    private List<String[]> giftOldNum;
    private String[] userOldSurveyTime;
    private int userOldSurveyNum;

    private int SwitchUIOpen;
    private String user_policy;
    private String delete_user_policy;
    private String company_entity;
    private long current_timestamp;
    private String default_lang;
    private Boolean isUserCenterPrivacyOpen;
    private String googlePayType;
    private String hwPayWay;
    private ArrayList<JSONObject> thirdLoginList = new ArrayList<>();
    private ArrayList<String>loginTypeSetting;
    private Map<String, String> gameCommMap;
    private ArrayList<String> gameCommList;
    private long timestamp;
    private int userSurveyOpen;
    private JSONObject adjustEvent;

    // ai Help CS
    private String aiHelpAppID;
    private String aiHelpAppKey;
    private String aiHelpDomain;

    private String googleAppID;
    private int googleOpenState;
    private String facebookAppID;
    private int facebookOpenState;
    private int emailOpenState;
    private int qooOpenState;
    private int ironsource_server_callback_open;
    private Boolean isKFOpen;
    private Boolean isFAQOpen;
    private String kfEntranceId;
    private String faqEntranceId;

    /**
     * Reloads the init config from the server. The four collections are cleared before the
     * request, so repeated calls do not accumulate entries. Until the response arrives they stay
     * empty. Every path ends in initFail() or in initSuccess()/showPrivacyActivity(), except
     * unchecked exceptions in the handler.
     */
    private void initSettingParams() {

        loginTypeSetting.clear();
        thirdLoginList.clear();
        gameCommMap.clear();
        gameCommList.clear();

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

                    adjustEvent = game_other_cfg.optJSONObject("event_token");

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
                    current_timestamp = game_cfg.optLong("current_timestamp");
                    default_lang = game_other_cfg.optString("default_lang");
                    // An empty or missing default_lang falls back to "en" before the locale is
                    // applied.
                    if (default_lang == null || default_lang.length() == 0) {
                        default_lang = "en";
                    }
                    setAppLanguage(context);

                    googlePayType = game_cfg.optString("hw_pay_way_type");
                    hwPayWay = game_cfg.optString("hw_pay_way");
                    timestamp = System.currentTimeMillis();

                    JSONArray game_product = data.optJSONArray("game_product");
                    if (game_product != null && game_product.length() > 0) {
                        // The product list is cached only when non-empty, so an empty response
                        // keeps the previously stored list.
                        MKSharedPreferencesUtil.setParam(context, "SKuList", game_product.toString());
                    }

                    JSONArray third_login = game_other_cfg.optJSONArray("third_login");
                    // third_login is not null-checked. If the key is missing, optJSONArray returns
                    // null and the length() call throws an unchecked NullPointerException, which
                    // the JSONException catch does not handle. The get(i) cast likewise assumes
                    // every element is an object.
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
                                // The QooApp entry is stored under a display name, not the raw
                                // "provider" string used for the other providers. Login SDK
                                // initialisation starts as soon as Qoo is enabled, and its result
                                // is ignored.
                                loginTypeSetting.add("QooApp");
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
                        // thirdLoginList takes every open provider, including unknown ones,
                        // whereas loginTypeSetting only records the four known names.
                        if (((JSONObject) third_login.get(i)).optInt("open") == 1) {
                            thirdLoginList.add((JSONObject) third_login.get(i));
                        }
                    }

                    // game_community is not null-checked either. Names are lower-cased so map keys
                    // and list entries match. A duplicate name overwrites the map URL but still
                    // adds another list entry.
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
                    // Integer.valueOf throws NumberFormatException, which is not caught, when
                    // "login_display" is missing (optString gives "") or is not numeric.
                    SwitchUIOpen = Integer.valueOf(game_other_cfg.optString("login_display"));
                    pic_code_platform_id = game_other_cfg.optString("pic_platform_id");
                    pic_code_url = game_other_cfg.optString("pic_verify_url");

                    user_policy = game_other_cfg.optString("user_policy");
                    delete_user_policy = game_other_cfg.optString("delete_user_policy");
                    // The device locale is checked before the server default. Only zh, en, ja and
                    // ko devices get a page matching the device language; any other device falls
                    // back to default_lang. Here default_lang uses the server codes "jp", "kr" and
                    // "ft", not ISO codes.
                    if (user_policy != null && user_policy.length() > 0) {
                        isUserCenterPrivacyOpen = true;
                        // A Chinese device outside mainland China (country not "CN") gets the FT
                        // page, and "CN" gets the CN page.
                        if (Locale.getDefault().getLanguage().equals("zh")) {
                            if (!Locale.getDefault().getCountry().equals("CN")) {
                                // Cuts the last five characters of each policy URL and appends a
                                // language page, e.g. ".../policy.html" becomes
                                // ".../policy/FT.html". This assumes both URLs end in ".html".
                                // delete_user_policy is only checked through user_policy, so it
                                // must be non-null and at least five characters long whenever
                                // user_policy is.
                                user_policy = user_policy.substring(0, user_policy.length() - 5) + "/FT.html";
                                delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/FT.html";
                            } else {
                                user_policy = user_policy.substring(0, user_policy.length() - 5) + "/CN.html";
                                delete_user_policy = delete_user_policy.substring(0, delete_user_policy.length() - 5) + "/CN.html";
                            }
                        }else if (Locale.getDefault().getLanguage().equals("en") || Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("ko")) {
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
                    // When user_policy is empty these store the raw values, possibly empty
                    // strings.
                    MKSharedPreferencesUtil.setParam(context, "user_policy", user_policy);
                    MKSharedPreferencesUtil.setParam(context, "delete_user_policy", delete_user_policy);

                    int codeOpen = game_other_cfg.optInt("user_policy_open");
                    ironsource_server_callback_open = game_other_cfg.optInt("ironsource_server_callback_open");

                    if (onSubmitTADataListener != null) {
                        // The init-success event is reported before the privacy step, so it fires
                        // even while the policy screen is still pending.
                        onSubmitTADataListener.submitTAUserInfo(5, "sdk_InitSuccess", new JSONObject());
                    }
                    // With codeOpen == 1, initSuccess is not called here, and "UserPolicyActivate"
                    // is not set to true in this method.
                    if (codeOpen == 1) { // 1: the privacy policy has to be shown first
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
                MKLogger.i(TAG, "error:" + error.toString());
                initFail();
                // The toast reads a string resource through the Activity's application, so context
                // must already be set before init is called.
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error")));
            }
        });
    }


    /**
     * Overrides the app resource locale only when the device language is not zh, en, ja or ko;
     * otherwise the device locale is kept. The mapping follows the server codes: "jp" gives
     * Japanese, "kr" Korean, "ft" Taiwan, "zh" Chinese, and anything else English. In
     * initSettingParams this must run after default_lang is set, or it will see the previous
     * value.
     */
    public void setAppLanguage(Activity context) {
        if (!Locale.getDefault().getLanguage().equals("zh") && !Locale.getDefault().getLanguage().equals("en") && !Locale.getDefault().getLanguage().equals("ja") && !Locale.getDefault().getLanguage().equals("ko")) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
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
            resources.updateConfiguration(config, dm);
        }
    }

    private String serverID;
    private String roleID;
    private String survryCallbackUrl;

    public void initUserSurvey(String roleId, String serverId) {
        serverID = serverId;
        roleID = roleId;
    }

    /**
     * Does nothing when userSurveyOpen is 0. Uses the role and server set by initUserSurvey; if
     * that was never called, they are sent as null.
     */
    public void getUserSurvey(final Activity context) {

        if (userSurveyOpen == 0) {
            return;
        }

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
                            // getJSONArray and getString throw on any missing key, and the whole
                            // result is then silently dropped. Arrays already filled in this loop
                            // keep their partial values.
                            JSONArray array = data.getJSONArray("survey");
                            // userSurveyNum, userSurveyTime and userSurveyUrl are replaced on
                            // every successful call, and an empty "survey" array still opens the
                            // survey screen with zero entries.
                            userSurveyNum = array.length();
                            userSurveyTime = new String[array.length()];
                            userSurveyUrl = new String[array.length()];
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
                                // giftIcon and giftNum are appended to and never cleared here, so
                                // each call adds to entries from earlier calls. Index i in these
                                // lists only lines up with the userSurveyUrl and userSurveyTime
                                // arrays on the first call.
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

    /**
     * Uses the static context rather than a parameter, so it depends on the Activity stored
     * earlier. A server error, an empty list or a parse failure all lead to the "no survey"
     * screen, while a network failure only shows a toast.
     */
    public void getUserOldSurvey() {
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
                    // Here "data" is read as an array directly, unlike getUserSurvey where it is
                    // an object holding "survey".
                    JSONArray array = jsons.getJSONArray("data");
                    userOldSurveyNum = array.length();
                    if (userOldSurveyNum == 0) {
                        goUserOldNoSurveyActivity();
                        return;
                    }

                    userOldSurveyTime = new String[array.length()];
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
                        // As with the current survey, the old-survey gift lists accumulate across
                        // calls, while userOldSurveyTime is replaced each time.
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
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error")));

            }

        });
    }


}
