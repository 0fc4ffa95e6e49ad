/*
 * Shows the final account-cancellation screen, loads the time of the cancellation request, and
 * lets the user either withdraw the request or close out the flow. onCreate selects a portrait or
 * landscape layout, binds and styles the views, wires the listeners and immediately posts
 * accountCancelComplete, whose reply fills the message with the request time. Close and cancel
 * both report "mj_cancel_cancellation" and post accountCancelDelete. Confirm reports
 * "mj_cancel_finish" and posts getAccountCancelTime, which saves a cancellation time in shared
 * preferences and refreshes the user centre. All three requests send the uuid and token kept in
 * shared preferences, defaulting to empty strings.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKAccountCancelCompleteMethod;
import com.mk.overseas.sdk.http.api.MKAccountCancelDeleteMethod;
import com.mk.overseas.sdk.http.api.MKAccountCancelTimeMethod;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MKAccountCancelCompleteActivity extends MKBaseActivity {

    private Context mContext;

    private Button btn_cancel;
    private Button btn_confirm;
    private ImageView mk_close_img;
    private TextView mk_account_cancel_complete_tv;
    /**
     * This is the fallback written to "account_cancel_time" whenever the time request fails,
     * returns a non-zero error, cannot be parsed, or has no data object. It is an int so the
     * preference keeps the same type as the server's "time".
     */
    private int account_cancel_time = 259190;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_complete_activity"));
        } else {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_complete_activity_landscape"));
        }
        this.mContext = this;
        findViews();
        setListeners();
        accountCancelComplete();
    }

    private void findViews() {
        mk_close_img = findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));
        btn_cancel = findViewById(MKResourceUtil.getId(mContext, "btn_cancel"));
        btn_confirm = findViewById(MKResourceUtil.getId(mContext, "btn_confirm"));
        mk_account_cancel_complete_tv = findViewById(MKResourceUtil.getId(mContext, "mk_account_cancel_complete_tv"));
        btn_confirm.setEnabled(false);
        btn_confirm.setEnabled(true);
        btn_confirm.setElevation(0);
        btn_confirm.setBackgroundColor(0);
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
        } else {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
        }
    }

    private void setListeners() {
        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If put throws, the stack trace is printed and the event is still submitted with
                // the object as it stands. The listener is looked up twice, so it is only read,
                // never cached here.
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_cancellation", obj);
                }
                // Close behaves exactly like cancel: both report the same event and withdraw the
                // request instead of only dismissing the screen.
                accountCancelDelete();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_cancellation", obj);
                }
                accountCancelDelete();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_finish", obj);
                }
                getAccountCancelTime();
            }
        });
    }

    /**
     * Posts the withdrawal request. A reply with error 0 shows the delete-complete tip and
     * finishes the screen. Any other error code, or a body that is not valid JSON, leaves the
     * screen open with no message. A transport failure shows the network error toast and also
     * keeps the screen open.
     */
    private void accountCancelDelete() {
        MKAccountCancelDeleteMethod method = new MKAccountCancelDeleteMethod();
        method.uuid = (String) MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getAccountCancelTime:" + content);
                try {
                    JSONObject obj1 = new JSONObject(content);
                    int error = obj1.optInt("error");
                    if (error == 0) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_delete_complete_tip"))).show();
                        finish();
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
            }
        });
    }

    /**
     * Posts the time request, and every branch that finishes the screen also stores a time and
     * calls refreshUI(1) when a listener is set. Status 1 stores the server's "time". A transport
     * failure, unparsable JSON, a missing "status" or "time", or a missing data object stores the
     * fallback. A reply with error 0, a data object and a status other than 1 stores nothing and
     * leaves the screen open.
     */
    private void getAccountCancelTime() {
        MKAccountCancelTimeMethod method = new MKAccountCancelTimeMethod();
        method.uuid = (String) MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "getAccountCancelTime:" + content);
                try {
                    JSONObject obj1 = new JSONObject(content);
                    int error = obj1.optInt("error");
                    // A non-zero error finishes and stores the fallback but does not return. A
                    // data object in the same reply is therefore still read, and with status 1 its
                    // time overwrites the fallback.
                    if (error != 0) {
                        finish();
                        MKSharedPreferencesUtil.setParam(mContext, "account_cancel_time", account_cancel_time);
                        if (MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener() != null) {
                            MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener().refreshUI(1);
                        }
                    }
                    JSONObject obj2 = obj1.optJSONObject("data");
                    // Returning here keeps getInt("status") from being called on a null object.
                    if (obj2 == null) {
                        finish();
                        MKSharedPreferencesUtil.setParam(mContext, "account_cancel_time", account_cancel_time);
                        if (MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener() != null) {
                            MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener().refreshUI(1);
                        }
                        return;
                    }
                    // getInt throws JSONException when "status" is missing or not numeric, sending
                    // control to the catch below, which applies the same fallback as a failed
                    // request.
                    int status = obj2.getInt("status");
                    if (status == 1) {
                        // The server's "time" is stored as an int, like the fallback.
                        int time = obj2.getInt("time");
                        MKSharedPreferencesUtil.setParam(mContext, "account_cancel_time", time);
                        if (MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener() != null) {
                            MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener().refreshUI(1);
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    finish();
                    MKSharedPreferencesUtil.setParam(mContext, "account_cancel_time", account_cancel_time);
                    if (MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener() != null) {
                        MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener().refreshUI(1);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                finish();
                MKSharedPreferencesUtil.setParam(mContext, "account_cancel_time", account_cancel_time);
                if (MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener() != null) {
                    MKOverseasSDK.getInstance().getOnRefreshUserCenterUIListener().refreshUI(1);
                }
            }
        });
    }

    /**
     * Only a reply with error 0 and a data object changes the message. Other replies, or an
     * unparsable body, leave the inflated text untouched, and a transport failure shows the
     * network error toast without closing the screen.
     */
    private void accountCancelComplete() {
        MKAccountCancelCompleteMethod method = new MKAccountCancelCompleteMethod();
        method.uuid = (String) MKSharedPreferencesUtil.getParam(mContext, "uuid", "");
        method.token = (String) MKSharedPreferencesUtil.getParam(mContext, "token", "");
        method.post(new MKLoadingHandler(this) {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(TAG, "accountCancelComplete:" + content);
                try {
                    JSONObject obj1 = new JSONObject(content);
                    int error = obj1.optInt("error");
                    if (error == 0) {
                        JSONObject obj2 = obj1.optJSONObject("data");
                        if (obj2 != null) {
                            String time = "";
                            // Chinese, Japanese and Korean locales show the server's preformatted
                            // "create_time" string. Every other language formats
                            // "create_timestamp", read as seconds and multiplied by 1000 in long
                            // arithmetic to get milliseconds, so 60 becomes 60000.
                            if (Locale.getDefault().getLanguage().equals("zh") || Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("ko")) {
                                time = obj2.getString("create_time");
                            } else {
                                time = getTime(obj2.getLong("create_timestamp") * 1000);
                            }
                            // value is unused, but a missing "off_day" still aborts via JSONException
                            obj2.getInt("off_day");
                            // The same span rule applies: the template must contain "%1$s" with no
                            // earlier specifiers. With "Requested %1$s" and a time string "abc",
                            // the index is 10 and the span covers 10 to 13.
                            String template = mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_complete_tv"));
                            String message = String.format(template, new Object[]{time});
                            SpannableString ss = new SpannableString(message);
                            if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
                                int i = Color.parseColor("#ED7F45");
                                ss.setSpan(new ForegroundColorSpan(i), template.indexOf("%1$s"),
                                        template.indexOf("%1$s") + time.length(),
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                mk_account_cancel_complete_tv.setText(ss);
                            } else {
                                ss.setSpan(new ForegroundColorSpan(Color.RED), template.indexOf("%1$s"),
                                        template.indexOf("%1$s") + time.length(),
                                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                mk_account_cancel_complete_tv.setText(ss);
                            }
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);

                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
            }
        });
    }

    /**
     * Formats a millisecond timestamp as day/month/year with 24-hour time, in the default locale
     * and the formatter's default time zone. java.sql.Date keeps the full millisecond value, so
     * hours, minutes and seconds in the pattern are still filled in. A new formatter is created
     * per call, so no formatter is shared between calls.
     */
    private String getTime(Long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        String time = format.format(date);
        MKLogger.i(TAG, "getTime==" + timestamp+"=="+time);
        return time;
    }

    @Override
    protected void onResume() {
        // Same orientation handling as the layout choice in onCreate; no request is made on API
        // 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
