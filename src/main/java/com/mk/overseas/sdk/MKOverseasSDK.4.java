package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.Intent;
import com.mk.overseas.sdk.api.OnRefreshUserCenterUIListener;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKThreadLoginMethod;
import com.mk.overseas.sdk.ui.MKEmailCodeActivity;
import com.mk.overseas.sdk.ui.MKEmailLoginActivity;
import com.mk.overseas.sdk.ui.MKEmailPsdActivity;
import com.mk.overseas.sdk.ui.MKEmailRetrievePsdActivity;
import com.mk.overseas.sdk.ui.MKLoginSuspendActivity;
import com.mk.overseas.sdk.ui.MKSwitchAccountActivity;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海外SDK类
 */
public class MKOverseasSDK {
    private static Activity context;
    private static String TAG = MKOverseasSDK.class.getSimpleName();
    private OnRefreshUserCenterUIListener onRefreshUserCenterUIListener;
    private OnSubmitTADataListener onSubmitTADataListener;
    private long current_timestamp;//当前时间
    private Boolean isAccountPsd = true;//邮箱登录方式
    private long timestamp;//用于计算当前时间的时间戳
    private Boolean isLoginInvaildIn=false;//是否是session失效后的第一次登录操作
    private long delete_time;
    private int delete_status;
    private long delete_timestamp;
    private String sdkID;
    /**
     * Posts a third-party login and handles the response on the MKLoadingHandler callbacks.
     * open_id, token, type and psd are sent as given, and type goes out in its string form.
     */
    public void goThreadLogin(Activity activity, final String open_id, final String token, int type, String psd) {
        final MKThreadLoginMethod loginMethod = new MKThreadLoginMethod();
        loginMethod.open_id = open_id;
        loginMethod.token = token;
        // The request field is a string, so the int is concatenated with an empty string, e.g. 6
        // becomes "6".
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
                        // If error is 0 but there is no data object, the response is treated as a
                        // failed login.
                        if (dataObject == null) {
                            switchLoginFail();
                            return;
                        }
                        // This compares against the uuid saved by the previous login, so it must
                        // run before any of the setParam calls below overwrite it. A matching
                        // uuid, outside the first login after session expiry, means the same
                        // account logged in again.
                        if (MKSharedPreferencesUtil.getParam(context, "uuid", "").equals(dataObject.optString("uuid")) && !isLoginInvaildIn) {//如果UID相同并且不是session失效后的第一次登录则关闭登录界面
                            // Third login type 6 is email login. The set of email screens to close
                            // depends on isAccountPsd.
                            if (dataObject.optInt("third_login_type") == 6) {//如果是邮箱登录的(兼容非切换账号登录)，需要关闭掉切换账号的登录界面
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
                                // Other login types close only the current activity.
                                MKActivityManager.getAppManager().finishActivity();
                            }
                            // The tip is shown before the stored fields are refreshed. Type 0 is
                            // used for a repeat login of the same account.
                            goSwitchAccountTipActivity(0);//显示切换账号提示
                            MKSharedPreferencesUtil.setParam(context, "uuid", dataObject.optString("uuid"));
                            MKSharedPreferencesUtil.setParam(context, "token", dataObject.optString("token"));
                            MKSharedPreferencesUtil.setParam(context, "showName", dataObject.optString("showName"));
                            MKSharedPreferencesUtil.setParam(context, "displayName", dataObject.optString("displayName"));
                            MKSharedPreferencesUtil.setParam(context, "third_login_type", dataObject.optInt("third_login_type"));
                            JSONArray third_login_type_detail = dataObject.optJSONArray("bind_third_login_type");
                            // Only the bound-type list is parsed on this path. The email detail
                            // and the delete fields are left unchanged.
                            jxBindThirdData(third_login_type_detail);


                            if (onRefreshUserCenterUIListener != null) {
                                onRefreshUserCenterUIListener.refreshUI(0);
                            }
                            // This return skips the welcome screen, loginSuccess and the analytics
                            // events of the full path below.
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

                        // sdkID is set only for accounts that are not suspended.
                        sdkID = dataObject.optString("displayName");
                        if(onSubmitTADataListener != null){
                            JSONObject data1 = new JSONObject();
                            data1.put("mj_miaoku_user_id",dataObject.optString("displayName"));
                            // Event type 4 carries user info keyed by the display name.
                            onSubmitTADataListener.submitTAUserInfo(4,"",data1);
                        }
                        // getInt and getLong throw when a key is missing or not numeric, unlike
                        // optInt. The outer catch then shows the login failure, even though the
                        // user fields above are already saved and the TA user-info event above has
                        // already been sent.
                        MKOverseasSDK.this.delete_status = dataObject.getInt("delete_status");
                        MKOverseasSDK.this.delete_time = dataObject.getLong("delete_time");
                        MKOverseasSDK.this.delete_timestamp = dataObject.getInt("delete_timestamp");
                        // The bind list is parsed on both the repeat-login path and the full path.
                        JSONArray array = dataObject.optJSONArray("bind_third_login_type");
                        jxBindThirdData(array);
                        JSONObject emailObject = dataObject.optJSONObject("bind_third_login_type_detail");
                        // The "6" entry of the detail object holds the bound email. It is added to
                        // the saved account list only when this login itself used email.
                        if (emailObject != null && emailObject.length() > 0) {
                            MKSharedPreferencesUtil.setParam(context, "email_account", emailObject.optString("6"));
                            if (dataObject.optInt("third_login_type") == 6) {
                                addEmailAccountList(emailObject.optString("6"));
                            }
                        }
                        // After session expiry, every screen is closed and loginSuccess is
                        // reported. Third login type 0 marks a guest.
                        if (isLoginInvaildIn) {//如果是登陆失效，则关闭所有界面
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
                            // The current activity is closed before switchLoginSuccess. Only
                            // accounts that are not new then close all screens and show the
                            // welcome.
                            MKActivityManager.getAppManager().finishActivity();
                            switchLoginSuccess(dataObject.optString("showName"));
                            if (dataObject.optInt("isNew") != 1) {//非新注册账号则直接关闭所有界面，并显示欢迎界面；新注册账号则显示注册成功提示
                                MKActivityManager.getAppManager().finishAllActivity();
                                showWelcome(dataObject.optString("displayName"));
                            } else {
                                // New accounts stay on screen with the registration tip, type 1,
                                // instead of the welcome.
                                goSwitchAccountTipActivity(1);
                                // This returns only after the registration tip is already shown,
                                // so a missing listener skips just the analytics events.
                                if(onSubmitTADataListener == null){
                                    return;
                                }
                                // These two events, af_account_register and af_create_account, are
                                // sent for every new registration regardless of login type.
                                onSubmitTADataListener.submitTAUserInfo(5,"af_account_register",new JSONObject());  //注册
                                onSubmitTADataListener.submitTAUserInfo(5,"af_create_account",new JSONObject());//创建账号
                                try {
                                    JSONObject data1 = new JSONObject();
                                    // The registration time is the reference clock plus the time
                                    // elapsed since it was captured. For example,
                                    // current_timestamp 1700000000000 with timestamp taken at 5000
                                    // and currentTimeMillis now 8000 gives 1700000003000.
                                    data1.put("mj_register_time",getTime(current_timestamp + (System.currentTimeMillis() - timestamp)));//注册时间
                                    onSubmitTADataListener.submitTAUserInfo(2,"",data1);

                                    onSubmitTADataListener.submitTAUserInfo(0,"mj_creat_account",new JSONObject());//C端打点：创建账号

                                    // Types 1, 2, 6 and 8 each send the bound third identifier
                                    // twice: once as a type 2 user property and once as a type 0
                                    // mj_bind_account event. Any other type sends neither.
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
                        // Error 4 means the account does not exist. This and the following codes
                        // show a specific toast and leave the login screens open.
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_account_invalid_tv"))).show();
                    } else if (jsonObject.optInt("error") == 5) {//密码错误
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_psd_edit_hint_tv"))).show();
                    } else if (jsonObject.optInt("error") == 11) {//密码输入错误次数超限
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_psd_input_error_limit_tv"))).show();
                    } else if (jsonObject.optInt("error") == 12) {//验证码无效
                        mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_email_code_invalid_tv"))).show();
                    } else {
                        switchLoginFail();//提示登录失败
                    }
                } catch (JSONException e) {
                    // Unparsable content, or a missing required numeric field in data, ends here.
                    switchLoginFail();//提示登录失败
                }
            }

            @Override
            public void onFailure(Throwable error) {
                MKLogger.i(TAG, "===" + error.toString());
                // A network failure shows only a toast, with no login-failure callback.
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error"))).show();
            }
        });
    }

}
