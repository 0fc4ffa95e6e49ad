package com.mk.overseas.sdk;

import android.app.Activity;
import android.content.Intent;
import com.mk.overseas.sdk.api.OnSubmitTADataListener;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAutoLoginMethod;
import com.mk.overseas.sdk.http.api.MKTouristLoginMethod;
import com.mk.overseas.sdk.ui.MKLoginSuspendActivity;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MKOverseasSDK  {
    private long current_timestamp;
    private long timestamp;
    private static Activity context;
    private static String TAG = "MKOverseasSDK";
    private int delete_status;
    private String hwPayWay;
    private long delete_timestamp, delete_time;
    private String sdkID;
    private OnSubmitTADataListener onSubmitTADataListener;

    /**
     * 游客登录
     *
     * @param deviceId 设备标识
     */
    public void goTouristLogin(final Activity activity, final String deviceId) {
        // The request event is reported before the network call, so it is sent even when the login
        // later fails.
        if (null != onSubmitTADataListener) {

            onSubmitTADataListener.submitTAUserInfo(5, "sdk_LoginRequest", new JSONObject());
        }
        MKTouristLoginMethod touristLoginMethod = new MKTouristLoginMethod();
        touristLoginMethod.device_id = deviceId;
        // The handler is built on the given activity, but all storage and activity starts in the
        // callback go through the static context field.
        touristLoginMethod.post(new MKLoadingHandler(activity) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "goTouristLogin=content:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.optInt("error") != 0) {
                        loginFail();
                    } else {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject == null) {
                            // 异常情况
                            loginFail();
                            return;
                        }
                        // Credentials and names are stored before the suspend check, so a
                        // suspended account still overwrites the saved uuid and token.
                        MKSharedPreferencesUtil.setParam(context, "uuid", dataObject.optString("uuid"));
                        MKSharedPreferencesUtil.setParam(context, "token", dataObject.optString("token"));
                        MKSharedPreferencesUtil.setParam(context, "showName", dataObject.optString("showName"));
                        MKSharedPreferencesUtil.setParam(context, "displayName", dataObject.optString("displayName"));
                        int third_login_type = dataObject.optInt("third_login_type");
                        boolean isTourist;
                        MKSharedPreferencesUtil.setParam(context, "third_login_type", third_login_type);
                        // A suspended account opens the suspend screen and skips loginSuccess,
                        // sdkID and the welcome message. The caller gets neither a success nor a
                        // failure callback.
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
                            // NEW_TASK lets the activity start from the static context field,
                            // which need not be the activity passed in.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            sdkID = dataObject.optString("displayName");
                            if (null != onSubmitTADataListener) {
                                JSONObject objectDatum = new JSONObject();
                                objectDatum.put("mj_miaoku_user_id", dataObject.optString("displayName"));
                                onSubmitTADataListener.submitTAUserInfo(4, "", objectDatum);
                            }
                            // These use getInt/getLong, not opt, so a missing or non-numeric field
                            // throws JSONException. The catch then reports login failure after
                            // uuid, token and names were already stored.
                            delete_status = dataObject.getInt("delete_status");
                            delete_time = dataObject.getLong("delete_time");
                            // delete_timestamp is read with getInt, so a value outside the int
                            // range throws JSONException and ends in loginFail.
                            delete_timestamp = dataObject.getInt("delete_timestamp");
                            JSONArray bindTypeData = dataObject.optJSONArray("bind_third_login_type");
                            jxBindThirdData(bindTypeData);
                            // Guest status comes from the server's third_login_type, not from this
                            // being a guest request; 0 means guest.
                            isTourist = dataObject.optInt("third_login_type") == 0 ? true : false;
                            JSONObject bindDetailObject = dataObject.optJSONObject("bind_third_login_type_detail");
                            if (bindDetailObject != null && bindDetailObject.length() > 0) {
                                // The email account is kept under key "6" of the bind detail
                                // object. An empty object leaves any previously stored email
                                // untouched.
                                MKSharedPreferencesUtil.setParam(context, "email_account", bindDetailObject.optString("6"));
                            }
                            loginSuccess(dataObject.optString("showName"), isTourist);
                            if (dataObject.optInt("isNew") == 1) {
                                if (null != onSubmitTADataListener) {
                                    // New-account events are sent only to a listener that is
                                    // present; the register-time report has its own catch so a
                                    // JSON error there does not fail the login.
                                    onSubmitTADataListener.submitTAUserInfo(5, "af_account_register", new JSONObject());
                                    onSubmitTADataListener.submitTAUserInfo(5, "af_create_account", new JSONObject());
                                    try {
                                        JSONObject objectDatum = new JSONObject();
                                        // The register time is the saved server time plus the time
                                        // elapsed since the local timestamp was taken. For
                                        // example, with current_timestamp 1000, timestamp 500 and
                                        // a current clock of 800, the value passed is 1300.
                                        objectDatum.put("mj_register_time", getTime(current_timestamp + System.currentTimeMillis() - timestamp));
                                        onSubmitTADataListener.submitTAUserInfo(2, "", objectDatum);
                                        onSubmitTADataListener.submitTAUserInfo(0, "mj_creat_account", new JSONObject());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // This check sits outside the listener null check, so it needs
                                // hwPayWay and onSubmitTADataListener to be set before a new
                                // account logs in. Otherwise it throws NullPointerException, which
                                // the JSONException catch does not handle.
                                if (hwPayWay.equals("19")) {
                                    JSONObject objectDatum = new JSONObject();
                                    objectDatum.put("mj_bind_name", deviceId);
                                    onSubmitTADataListener.submitTAUserInfo(0, "mj_bind_account", objectDatum);
                                }
                            }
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

    /**
     * Auto login resends the uuid and token saved by a previous login; if none are saved, empty
     * strings are sent. The deviceId is used only when falling back to guest login.
     */
    public void goAutoLogin(final String deviceId) {
        MKAutoLoginMethod autoLoginMethod = new MKAutoLoginMethod();
        autoLoginMethod.uuid = (String) MKSharedPreferencesUtil.getParam(context, "uuid", "");
        autoLoginMethod.token = (String) MKSharedPreferencesUtil.getParam(context, "token", "");
        // The handler is built on the static context, so it must be set before this call.
        autoLoginMethod.post(new MKLoadingHandler(context) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "goAutoLogin:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.optInt("error") != 0) {
                        // Error code 3 is the only error that falls straight back to guest login,
                        // whatever login type was saved before.
                        if (jsonObject.optInt("error") == 3) {
                            goTouristLogin(context, deviceId);
                        } else {
                            // For other errors the decision uses the login type saved by the last
                            // successful login. Types 0 and 8 retry as a guest; any other type
                            // shows the login-invalid screen instead of silently replacing a bound
                            // account with a guest one.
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
                            delete_status = dataObject.getInt("delete_status");
                            delete_time = dataObject.getLong("delete_time");
                            delete_timestamp = dataObject.getInt("delete_timestamp");
                            isTourist = dataObject.optInt("third_login_type") == 0 ? true : false;
                            JSONObject bindDetailObject = dataObject.optJSONObject("bind_third_login_type_detail");
                            if (bindDetailObject != null && bindDetailObject.length() > 0) {
                                MKSharedPreferencesUtil.setParam(context, "email_account", bindDetailObject.optString("6"));
                                // Only an account that logged in by email (type 6) adds its
                                // address to the saved email list.
                                if (dataObject.optInt("third_login_type") == 6) {
                                    addEmailAccountList(bindDetailObject.optString("6"));
                                }
                            }

                            loginSuccess(dataObject.optString("showName"), isTourist);

                            // Here the login type is saved after loginSuccess, while guest login
                            // saves it before the suspend check. Code that runs in loginSuccess
                            // therefore still sees the previous type.
                            MKSharedPreferencesUtil.setParam(context, "third_login_type", dataObject.optInt("third_login_type"));
                            JSONArray bindTypeData = dataObject.optJSONArray("bind_third_login_type");
                            // 保存绑定过的渠道
                            jxBindThirdData(bindTypeData);
                            showWelcome(dataObject.optString("displayName"));
                        }
                    }
                } catch (JSONException e) {
                    // A malformed auto-login response shows the login-invalid screen rather than
                    // failing, so the user can sign in again.
                    showLoginInvalidActivity(deviceId);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // 提示失败
                loginFail();
                // A network failure both reports login failure and shows the network-error text,
                // looked up by resource name.
                mkToast(context, context.getApplication().getApplicationContext().getResources().getString(MKResourceUtil.getString(context.getApplication(), "mk_network_error")));
            }
        });
    }
}
