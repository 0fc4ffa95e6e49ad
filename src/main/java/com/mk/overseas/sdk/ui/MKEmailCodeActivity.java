/*
 * Shows a screen where the user types a verification code for the account passed in the launching
 * intent's "email_account" extra, then checks that code with the server. On create it compares the
 * current second with a send time and remaining count saved in shared preferences. If that window
 * has passed it requests a new code; otherwise it resumes the countdown where it stopped. One
 * runnable on the handler drives a once-a-second countdown that disables the resend link and saves
 * its progress, and the SDK's refresh listener can start it. A code that passes the check moves
 * control to the SDK's password activity with the account and code.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.api.OnRefreshPhoneCodeUIListener;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKEmailCheckCodeMethod;
import com.mk.overseas.sdk.http.api.MKEmailGetCodeMethod;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MKEmailCodeActivity extends MKBaseActivity {
    private RelativeLayout mk_email_get_code_rl;
    private Button mk_email_btn;
    private LinearLayout mk_back_ll, mk_email_code_not_ll;
    private ImageView mk_back_img;
    private TextView mk_email_get_code, mk_email_code_not_tv, mk_email_code_other_tv, mk_email_title_tv;
    private Context mContext;
    private EditText et_email_code;
    /**
     * Seconds left in the resend countdown. The runnable decrements it and resets it to 60 when
     * the countdown ends, and onCreate may first replace it with the seconds left from a saved
     * countdown.
     */
    private int recLen = 60;
    /**
     * Whole seconds since the epoch (currentTimeMillis / 1000), the same unit the runnable uses
     * when it stores "code_time", so the two can be subtracted directly.
     */
    private Long enterTime;
    /**
     * Created with no looper argument while the activity is constructed, so it is bound to that
     * thread's looper and the runnable's view updates run there.
     */
    private Handler handler = new Handler();
    private String email_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MKResourceUtil.getLayout(this, "mk_email_code_input_activity"));

        mContext = this;

        Bundle bundle = getIntent().getExtras();

        email_account = bundle.getString("email_account");

        // findViews has to run after email_account is read, because it shows the account in a text
        // view, and before setListeners and the countdown code, which both use the view fields it
        // fills.
        findViews();
        setListeners();

        /**
         * 记录进入页面时间
         */
        enterTime = System.currentTimeMillis() / 1000;

        // Restores the last countdown snapshot: "code_time" is the second of the last tick and
        // "recLen" the seconds left at that tick. With no saved count, the remaining time defaults
        // to 0.
        Long pause_time = (Long) MKSharedPreferencesUtil.getParam(mContext, "code_time", 1608467039L);
        int pause_recLen = (int) MKSharedPreferencesUtil.getParam(mContext, "recLen", 0);

        // Example: with a saved code_time of 1000 and recLen of 45, entering at 1010 gives 10,
        // which is not more than 45, so the countdown resumes at 35. Entering at 1050 gives 50 >
        // 45, so a new code is requested.
        if (enterTime - pause_time > pause_recLen) {
            getEmailCode(email_account);
        } else {
            recLen = pause_recLen - (int) (enterTime - pause_time);

            // Shows the restored count at once, because the runnable's first pass decrements
            // before it displays: 35 appears here and 34 after the immediate post.
            mk_email_get_code.setText(recLen + "s" + mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_get_code_again_tv")));
            mk_email_get_code.setTextSize(11);
            mk_email_get_code.setEnabled(false);
            handler.postDelayed(runnable, 0);

        }

        // Registered on the SDK singleton, so a refreshUI call from outside this activity starts
        // the countdown here by posting the runnable with no delay.
        MKOverseasSDK.getInstance().setOnRefreshPhoneCodeUIListener(new OnRefreshPhoneCodeUIListener() {
            @Override
            public void refreshUI() {
                handler.postDelayed(runnable, 0);
            }
        });

    }

    /**
     * Binds each view by resource name through MKResourceUtil, styles the "not received" link,
     * shows the account, and picks the title. It also wires the code field so that submit is
     * enabled only while the field holds text.
     */
    private void findViews() {
        et_email_code = (EditText) findViewById(MKResourceUtil.getId(mContext, "et_email_code"));
        mk_email_btn = (Button) findViewById(MKResourceUtil.getId(mContext, "mk_email_btn"));
        mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
        mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));
        mk_email_code_not_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_email_code_not_ll"));
        mk_email_get_code_rl = (RelativeLayout) findViewById(MKResourceUtil.getId(mContext, "mk_email_get_code_rl"));
        mk_email_code_not_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_code_not_tv"));
        // setFlags replaces all of the paint's flags with underline alone, which is why
        // antialiasing is switched back on right after.
        mk_email_code_not_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mk_email_code_not_tv.getPaint().setAntiAlias(true);
        mk_email_code_other_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_code_other_tv"));
        mk_email_code_other_tv.setText(email_account);

        mk_email_title_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_title_tv"));

        /**
         * 获取验证码
         */
        mk_email_get_code = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_get_code"));

        // Submit starts disabled. Each button look uses the "_neorigin" drawable variant unless
        // the SDK's company entity is "3", and the same rule repeats wherever a background is set
        // below.
        mk_email_btn.setEnabled(false);
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
            mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
        }else{
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
            mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
        }

        // The retrieve-password flag wins in both activity states. Otherwise state 0 gets the
        // register title and any other state gets the bind title.
        if (MKOverseasSDK.getInstance().getActivityState() == 0) {
            if (MKOverseasSDK.getInstance().getRetrievePsd()) {
                mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_forgot_psd_title_tv")));
            } else {
                mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_register_title_tv")));
            }
        } else {
            if (MKOverseasSDK.getInstance().getRetrievePsd()) {
                mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_forgot_psd_title_tv")));
            } else {
                mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_bind_title_tv")));
            }
        }

        mk_email_btn.setEnabled(false);
        // With the picture-code check on, the resend link starts enabled and styled active,
        // because getEmailCode then opens the verification activity instead of sending a code
        // directly.
        if (MKOverseasSDK.getInstance().getPic_code_open() == 1) {
            mk_email_get_code.setEnabled(true);
            if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
            }else{
                mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
            }
        }

        et_email_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any raw text, even spaces only, enables submit. The click handler trims the text
                // before sending it.
                if (charSequence.toString().length() > 0) {
                    mk_email_btn.setEnabled(true);
                    mk_email_btn.setElevation(0);
                    mk_email_btn.setBackgroundColor(0);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                    }else{
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                    }
                } else {
                    mk_email_btn.setEnabled(false);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    }else{
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Both back controls just finish the activity. The other three clicks are dropped when
     * MKCommonUtil.isFastDoubleClick reports a repeat, which keeps quick taps from sending
     * duplicate requests.
     */
    private void setListeners() {

        mk_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mk_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mk_email_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                getEmailCode(email_account);
            }
        });

        mk_email_code_not_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }

                hide();
                MKOverseasSDK.getInstance().goEmailTipActivity(0);
            }
        });

        mk_email_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }

                // Trimmed before checking, so " 1234 " is sent as "1234" and an entry of only
                // spaces sends an empty code.
                String code = et_email_code.getText().toString().trim();
                checkEmailCode(email_account, code);

            }
        });

    }

    /**
     * Countdown tick. While more than 1 second is left, it decrements, shows the count, keeps the
     * resend link disabled and grey, saves the snapshot, and schedules itself one second later.
     * Otherwise it restores the link, resets recLen to 60 and clears queued posts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: starting from 60, the ticks show 59 down to 1. The pass that finds recLen
            // at 1 ends the countdown instead of showing 0.
            if (recLen > 1) {
                recLen--;
                mk_email_get_code.setText(recLen + "s" + mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_get_code_again_tv")));
                mk_email_get_code.setTextSize(11);
                mk_email_get_code.setEnabled(false);

                if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                    mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                }else{
                    mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                }

                /**
                 * 记录发送验证码时间
                 */
                Long send_time = System.currentTimeMillis() / 1000;
                // The send time and count are saved together on every tick, so onCreate's
                // subtraction measures the time since the last count shown, not since the code was
                // first sent.
                MKSharedPreferencesUtil.setParam(mContext, "code_time", send_time);
                MKSharedPreferencesUtil.setParam(mContext, "recLen", recLen);

                handler.postDelayed(this, 1000);
            } else {
                mk_email_get_code.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_get_code_tv")));
                mk_email_get_code.setEnabled(true);
                recLen = 60;
                // removeCallbacks drops every queued post of this runnable, so a chain started by
                // another post also stops here.
                handler.removeCallbacks(runnable);
                if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                    mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                }else{
                    mk_email_get_code_rl.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                }

            }
        }
    };

    @Override
    protected void onResume() {
        // No orientation request on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // The SDK's screen orientation 0 selects sensor portrait; any other value selects
            // sensor landscape.
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }

    /**
     * With the picture code open, this hands the account to the SDK's code verification activity
     * and posts nothing here. Otherwise it posts MKEmailGetCodeMethod with the account as open_id
     * and starts the countdown only when the reply reports success.
     */
    public void getEmailCode(final String email_account) {

        if (MKOverseasSDK.getInstance().getPic_code_open() == 1) {
            MKOverseasSDK.getInstance().goCodeVerifyActivity(email_account);
        } else {

            MKEmailGetCodeMethod method = new MKEmailGetCodeMethod();

            method.open_id = email_account;

            method.post(new MKLoadingHandler(this) {

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    MKLogger.i(TAG, "getEmailCode:" + response);
                    try {
                        JSONObject jo = new JSONObject(response);

                        // optInt gives 0 when "error" is missing, so a JSON reply without that key
                        // counts as success and starts the countdown.
                        if (jo.optInt("error") == 0) {

                            handler.postDelayed(runnable, 0);

                        } else {

                            // Any nonzero error and any unparsable reply show the send-limit
                            // message, while a transport failure shows the network error instead.
                            MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_send_limit_tv"))).show();

                        }

                    } catch (JSONException e) {

                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_send_limit_tv"))).show();

                    }

                }

                @Override
                public void onFailure(Throwable error) {

                    MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();

                }

            });

        }

    }

    /**
     * Posts the account as open_id and the trimmed code as token. On error 0 both go on to the
     * SDK's password activity; the reply decides which message is shown otherwise.
     */
    private void checkEmailCode(final String email_account, final String code) {

        MKEmailCheckCodeMethod method = new MKEmailCheckCodeMethod();

        method.open_id = email_account;

        method.token = code;

        method.post(new MKLoadingHandler(this) {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MKLogger.i(TAG, "checkEmailCode:" + response);

                try {
                    JSONObject jo = new JSONObject(response);

                    // Error 13 and every unlisted code show the code-error message, and 12 shows
                    // the invalid-code message. A missing "error" key reads as 0 and reaches the
                    // success branch.
                    if (jo.optInt("error") == 13) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_error_tv"))).show();
                    } else if (jo.optInt("error") == 12) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_invalid_tv"))).show();
                    } else if (jo.optInt("error") == 0) {
                        /**
                         * 验证通过
                         *
                         */
                        MKOverseasSDK.getInstance().goEmailPsdActivity(email_account, code);
                    } else {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_error_tv"))).show();
                    }

                } catch (JSONException e) {
                    MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_error_tv"))).show();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // Unlike getEmailCode, a transport failure here shows the code-error message
                // rather than the network-error one.
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_code_error_tv"))).show();
            }

        });

    }

}
