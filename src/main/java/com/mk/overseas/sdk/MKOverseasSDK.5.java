package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.api.OnQooLoginListener;
import com.mk.overseas.sdk.api.OnRefreshBindAccountUIListener;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.http.MKAsyncHttpResponseHandler;
import com.mk.overseas.sdk.http.api.MKThreadBindMethod;
import com.mk.overseas.sdk.http.api.MKUserSurveyInitMethod;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.pay.OnSDKLoginStateListener;
import com.mk.overseas.sdk.ui.MKBindAccountActivity;
import com.mk.overseas.sdk.ui.MKEmailBindActivity;
import com.mk.overseas.sdk.ui.MKEmailCodeActivity;
import com.mk.overseas.sdk.ui.MKEmailLoginActivity;
import com.mk.overseas.sdk.ui.MKEmailPsdActivity;
import com.mk.overseas.sdk.ui.MKEmailRegisterActivity;
import com.mk.overseas.sdk.ui.MKGameCommunityActivity;
import com.mk.overseas.sdk.ui.MKGameCommunityWebActivity;
import com.mk.overseas.sdk.ui.MKLoginInvalidActivity;
import com.mk.overseas.sdk.ui.MKPrivacyActivity;
import com.mk.overseas.sdk.ui.MKPrivacyTipActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountTipActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountTouristTipActivity;
import com.mk.overseas.sdk.ui.MKUserCenterActivity;
import com.mk.overseas.sdk.ui.MKUserCenterLandscapeActivity;
import com.mk.overseas.sdk.ui.MKUserCenterPrivacyActivity;
import com.mk.overseas.sdk.ui.MKUserOldNoSurveyActivity;
import com.mk.overseas.sdk.ui.MKUserOldSurveyActivity;
import com.mk.overseas.sdk.ui.MKUserSurveyActivity;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for account binding, privacy prompts, user-center routing and the email login flow.
 * Every screen is started from the static activity context with FLAG_ACTIVITY_NEW_TASK, so that
 * context must be set before any method here runs.
 */
public class MKOverseasSDK {

    private static Activity context;

    private Boolean isEmailAccountBinded;
    private Boolean isRetrievePsd;
    private Boolean isAccountPsd;
    private Boolean isBindRetrievePsd;
    private static String TAG = "MKOverseasSDK";

    private OnLoginStateListener onLoginStateListener;
    private OnRefreshBindAccountUIListener onRefreshBindAccountUIListener;
    private OnRefreshUserCenterUIListener onRefreshUserCenterUIListener;
    private OnSubmitTADataListener onSubmitTADataListener;

    private String roleID;
    private String serverID;
    private int userSurveyOpen;

    private int bindType;
    private int activityState;

    private int SwitchUIOpen;


    public void goThreadBind(final Activity activity, final String open_id, final String third_token, int type, String password) {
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
                    // A missing "error" field reads as 0, so it counts as success. Success with no
                    // "data" object is still treated as a failure. Errors 10, 4, 5 and 12 each get
                    // their own message, and every other code, or a body that fails to parse, goes
                    // to bindAccountFail.
                    if (obj.optInt("error") == 0) {
                        JSONObject data = obj.optJSONObject("data");
                        if (data != null) {
                            // The server's returned uuid and token replace the stored ones, so the
                            // requests that follow use the credentials from the bind. Missing keys
                            // are stored as empty strings, or 0 for third_login_type.
                            MKSharedPreferencesUtil.setParam(context, "uuid", data.optString("uuid"));
                            MKSharedPreferencesUtil.setParam(context, "token", data.optString("token"));
                            MKSharedPreferencesUtil.setParam(context, "showName", data.optString("showName"));
                            MKSharedPreferencesUtil.setParam(context, "displayName", data.optString("displayName"));
                            MKSharedPreferencesUtil.setParam(context, "third_login_type", data.optInt("third_login_type"));
                            JSONArray array = data.optJSONArray("bind_third_login_type");
                            jxBindThirdData(array);
                            JSONObject bind_third_login_type_detail = data.optJSONObject("bind_third_login_type_detail");
                            // Key "6" holds the email identifier. It is saved as email_account
                            // whenever the detail object is non-empty, but it is only added to the
                            // saved email list when the account's current login type is 6.
                            if (bind_third_login_type_detail != null && bind_third_login_type_detail.length() > 0) {
                                MKSharedPreferencesUtil.setParam(context, "email_account", bind_third_login_type_detail.optString("6"));
                                if (data.optInt("third_login_type") == 6) {
                                    addEmailAccountList(bind_third_login_type_detail.optString("6"));
                                }
                            }
                            // UI refreshes and the bindSuccess callback run before the analytics
                            // events and the success toast, and each listener is skipped when it
                            // is null.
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
                                // bindType is a field read when the response arrives, not a value
                                // captured at call time. If it changes between the request and the
                                // reply, the wrong analytics key and toast are chosen. Types 1, 2,
                                // 6 and 8 each send one type-2 event keyed by platform and one
                                // "mj_bind_account" event. Any other bindType sends nothing.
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
                            // After an email bind, only the email screens of the path that was
                            // taken are closed. From the bind page (isAccountPsd true) that is
                            // just the bind screen. From registration it is the password, code and
                            // register screens, plus the bind screen when the email account was
                            // already bound.
                            if (bindType == 6) {
                                // isAccountPsd is a Boolean, so it unboxes here and throws
                                // NullPointerException if no email-flow entry method has set it.
                                // goEmailAccountLoginActivity and goEmailAccountBindActivity set
                                // it to true, and goEmailAccountRegisterActivity sets it to false.
                                if (isAccountPsd) {
                                    MKActivityManager.getAppManager().finishActivity(MKEmailBindActivity.class);
                                } else {
                                    MKActivityManager.getAppManager().finishActivity(MKEmailPsdActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailCodeActivity.class);
                                    MKActivityManager.getAppManager().finishActivity(MKEmailRegisterActivity.class);
                                    // isEmailAccountBinded is never assigned in this class, so
                                    // unless it is set elsewhere this unboxing throws
                                    // NullPointerException on the register path.
                                    if (isEmailAccountBinded) {
                                        MKActivityManager.getAppManager().finishActivity(MKEmailBindActivity.class);
                                    }
                                }
                            }
                        } else {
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
        // Once "UserPolicyActivate" is stored as true, the dialog is skipped and initialization
        // continues at once. Until then, the privacy screen is shown on every call.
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

    /**
     * A third_login_type of 0, which is also the default when nothing is stored, means a tourist
     * account. That account is logged in again silently instead of being shown the invalid-login
     * screen.
     */
    public void showLoginInvalidActivity(String open_id) {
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
        // Both bind and switch are blocked unless SwitchUIOpen is exactly 1, so the default of 0
        // keeps them closed.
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
        int third_login_type = (int) MKSharedPreferencesUtil.getParam(context, "third_login_type", 0);
        // Tourist accounts, with type 0, get a tip screen instead of the switch-account list.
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
        // The uuid is read from preferences twice. An empty uuid means no logged-in user, and in
        // that case nothing opens.
        if ((String) MKSharedPreferencesUtil.getParam(context, "uuid", "") != null &&
                ((String) MKSharedPreferencesUtil.getParam(context, "uuid", "")).length() > 0) {
            // An orientation of 0 opens the portrait user center. Any other value opens the
            // landscape one.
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


    private int isEnterGame;

    /**
     * Passing 0 first asks the server whether the user survey is open, then opens the user center.
     * Any other value opens it at once. The survey request uses the roleID and serverID fields as
     * they are when the call is made.
     */
    public void goUserCenterActivity(int init) {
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
                        if (obj.optInt("error") == 0) {
                            JSONObject data = obj.optJSONObject("data");
                            if (data != null) {
                                // A missing "is_open" reads as 0, which keeps the survey closed.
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
        if (onSubmitTADataListener != null) {
            onSubmitTADataListener.submitTAUserInfo(0, "mj_agreement_entry", new JSONObject());
        }
        Intent intent = new Intent();
        intent.setClass(context, MKUserCenterPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goGameCommunityWebActivity(String title) {
        // The title is lowercased for both the comparison and the extra. "Cafe" or "CAFE" opens
        // the external comment page, and every other title opens the in-app web screen. A null
        // title throws.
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
        Intent intent = new Intent();
        intent.setClass(context, MKUserCenterLandscapeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This uses the passed-in context rather than the static one. The NEW_TASK flag lets it start
     * from a non-Activity context.
     */
    public void openBrowser(Context activity, String url) {
        MKLogger.i(TAG, url);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");    //设置动作-启动浏览器
        Uri content_url = Uri.parse(url);                    //设置网址
        intent.setData(content_url);                        //设置到intent中
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);                    //Activity响应Intent
    }


    /**
     * The listener may be null. In that case the login result is received and then dropped.
     */
    public void goQooAccountLoginActivity(final OnQooLoginListener onQooLoginListener) {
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
        // Both email entry points reset the shared flags before starting. activityState records
        // whether the flow began from the login page (0) or the bind page (1), and isAccountPsd
        // later picks which screens a successful bind closes.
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
        // isAccountPsd is set to false, so after registration a bind closes the whole register,
        // code and password chain. activityState is left unchanged, so the entry point that was
        // recorded earlier still applies.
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
        // The email is passed on as the "email_account" extra. It is not checked here, so null or
        // empty values reach the code screen unchanged.
        Intent intent = new Intent();
        intent.setClass(context, MKEmailCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("email_account", email_account);
        context.startActivity(intent);
    }


}
