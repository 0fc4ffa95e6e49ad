/*
 * Lets a user who already has an email account enter its address and password and bind it through
 * the SDK singleton. Two text watchers write the shared isAccountInput and isPasswordInput flags,
 * and the bind button is enabled only while both are true. A click validates the address with a
 * regex, MD5-hashes the trimmed password and passes both to goThreadBind. The registration and
 * retrieve-password links call hide() and open other SDK screens. A refresh listener registered in
 * onCreate refills both fields.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.api.OnRefreshEmailBindAccountUIListener;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.mk.overseas.sdk.util.MKStringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邮箱字母和密码已注册，可以绑定操作
 */

public class MKEmailBindActivity extends MKBaseActivity {

    /**
     * Set to this in onCreate before findViews() runs, because every resource id lookup in
     * findViews and the listeners goes through it.
     */
    private Context mContext;

    private ImageView mk_back_img;
    private LinearLayout mk_back_ll;
    private EditText et_email, et_email_psd;
    private Button mk_email_btn;
    private LinearLayout mk_email_get_psd_ll, mk_email_reg_ll;
    private TextView mk_email_reg_tv, mk_email_get_psd_tv;

    /**
     * Each watcher writes its own flag and reads the other, so the button's state depends on both
     * fields even though only one changes at a time.
     */
    private Boolean isAccountInput = false, isPasswordInput = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MKResourceUtil.getLayout(this, "mk_email_account_psd_input_bind_activity"));

        // Must come before findViews(): with mContext still null, the MKResourceUtil.getId lookups
        // there would receive null.
        mContext = this;

        findViews();
        setListeners();

        // The listener is stored on the SDK singleton. When refreshUI is called, it fills the
        // address from the "email_account" preference (default "") and the password from
        // MKEmailPsdActivity's static field. setText fires the watchers, so the button state
        // follows the refilled text.
        MKOverseasSDK.getInstance().setOnRefreshEmailBindAccountUIListener(new OnRefreshEmailBindAccountUIListener() {
            @Override
            public void refreshUI() {
                String email_psd = MKEmailPsdActivity.email_psd;
                String email_account = (String) MKSharedPreferencesUtil.getParam(mContext, "email_account", "");
                et_email.setText(email_account);
                et_email_psd.setText(email_psd);
                // Masking is set again after the refill so the restored password is shown as dots.
                et_email_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    private void findViews() {
        et_email = (EditText) findViewById(MKResourceUtil.getId(mContext, "et_email"));
        et_email_psd = (EditText) findViewById(MKResourceUtil.getId(mContext, "et_email_psd"));
        et_email_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mk_email_btn = (Button) findViewById(MKResourceUtil.getId(mContext, "mk_email_btn"));
        mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
        mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));
        mk_email_get_psd_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_email_get_psd_ll"));
        mk_email_reg_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_email_reg_ll"));
        mk_email_reg_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_reg_tv"));
        mk_email_get_psd_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_get_psd_tv"));

        // The button starts disabled and grey. Company entity "3" selects the plain drawable, and
        // any other value selects the "_neorigin" variant. Each watcher below repeats the same
        // choice.
        mk_email_btn.setEnabled(false);
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
        } else {
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
        }
        et_email.requestFocus();
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The flag follows the field's current length. Typing "a" with an empty password
                // sets isAccountInput true but leaves the button disabled and grey, because
                // isPasswordInput is still false.
                if (s.toString().length() > 0) {
                    isAccountInput = true;
                } else {
                    isAccountInput = false;
                }

                if (s.toString().length() > 0 && isPasswordInput) {
                    mk_email_btn.setEnabled(true);
                    // Elevation is removed and the background colour cleared before the enabled
                    // shape drawable is applied.
                    mk_email_btn.setElevation(0);
                    mk_email_btn.setBackgroundColor(Color.TRANSPARENT);

                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                    }

                } else {
                    mk_email_btn.setEnabled(false);

                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_email_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the email watcher with the roles swapped: this field owns
                // isPasswordInput and checks isAccountInput.
                if (s.toString().length() > 0) {
                    isPasswordInput = true;
                } else {
                    isPasswordInput = false;
                }

                if (s.toString().length() > 0 && isAccountInput) {
                    mk_email_btn.setEnabled(true);
                    mk_email_btn.setElevation(0);
                    mk_email_btn.setBackgroundColor(Color.TRANSPARENT);

                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                    }

                } else {
                    mk_email_btn.setEnabled(false);

                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setListeners() {
        mk_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mk_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mk_email_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click flagged as a fast double click is ignored, so one tap sends at most one
                // bind request.
                if (!MKCommonUtil.isFastDoubleClick()) {

                    Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
                    Matcher matcherEmail = emailPattern.matcher(et_email.getText().toString().trim());
                    if (!matcherEmail.matches()) {
                        MKOverseasSDK.getInstance().mkToast(mContext,
                                mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_enter_correct_account_tv"))).show();
                        return;
                    }

                    String email_account = et_email.getText().toString().trim();
                    // The password is trimmed before hashing, so "pw " and "pw" produce the same
                    // MD5.
                    String email_psd = et_email_psd.getText().toString().trim();

                    try {
                        // If md5 throws NoSuchAlgorithmException, goThreadBind is skipped and only
                        // a stack trace is printed.
                        email_psd = MKStringUtils.md5(email_psd);
                        // Arguments in order: this activity, the plain address, an empty string,
                        // the literal 6, and the hashed password.
                        MKOverseasSDK.getInstance().goThreadBind(MKEmailBindActivity.this, email_account, "", 6, email_psd);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The registration text and its enclosing layout share the same handler. Each calls hide()
        // before opening the registration screen.
        mk_email_reg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }

                hide();
                MKOverseasSDK.getInstance().goEmailAccountRegisterActivity();
            }
        });

        // Same action as the registration text, so a tap anywhere on the row opens the
        // registration screen.
        mk_email_reg_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }

                hide();
                MKOverseasSDK.getInstance().goEmailAccountRegisterActivity();
            }
        });

        // setBindRetrievePsd(true) is set on the singleton before the retrieve-password screen
        // opens, so the flag is already in place when that screen starts.
        mk_email_get_psd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                hide();
                MKOverseasSDK.getInstance().setBindRetrievePsd(true);
                MKOverseasSDK.getInstance().goEmailRetrievePsdActivity();
            }
        });

        // Same action as the retrieve-password text, repeated for its enclosing layout.
        mk_email_get_psd_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                hide();
                MKOverseasSDK.getInstance().setBindRetrievePsd(true);
                MKOverseasSDK.getInstance().goEmailRetrievePsdActivity();
            }
        });
    }


    @Override
    protected void onResume() {

        // Focus returns to the email field each time the screen resumes, not only on first
        // creation.
        et_email.requestFocus();

        // On API level 26 (Android 8.0) no orientation is requested. On any other level, an SDK
        // orientation of 0 requests sensor portrait and any other value requests sensor landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        // super.onResume() runs only after the focus and orientation requests above.
        super.onResume();
    }
}
