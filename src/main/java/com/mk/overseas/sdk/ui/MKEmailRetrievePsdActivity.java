/*
 * Lets the user enter an email address to recover a password. The confirm button stays disabled
 * and grey until the field has text. A click checks the trimmed address against a pattern and
 * posts a valid one to the account-check request. The response either shows a toast or, when the
 * account status is nonzero, hides this screen and hands the address to the SDK's email-code
 * screen. onCreate must inflate the layout and set mContext before findViews and setListeners,
 * since both resolve resources through mContext.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKEmailAccountCheckMethod;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MKEmailRetrievePsdActivity extends MKBaseActivity {

    /**
     * Set to this activity in onCreate; every resource lookup and toast in this class goes through
     * it.
     */
    private Context mContext;
    private EditText et_email;
    private Button mk_email_btn;
    private LinearLayout mk_back_ll;
    private ImageView mk_back_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(MKEmailRetrievePsdActivity.this,"mk_email_retrieve_psd_activity"));
        mContext = MKEmailRetrievePsdActivity.this;
        findViews();
        setListeners();
    }

    private void findViews() {
        et_email = (EditText) findViewById(MKResourceUtil.getId(mContext,"et_email"));
        mk_email_btn = (Button) findViewById(MKResourceUtil.getId(mContext,"mk_email_btn"));
        mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext,"mk_back_ll"));
        mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext,"mk_back_img"));
        // The button starts disabled with a grey background, and the watcher below enables it once
        // the field has text. Company entity "3" selects the drawable without the neorigin suffix
        // and every other value selects the neorigin one, a choice repeated in each state change.
        mk_email_btn.setEnabled(false);
        if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
        }else{
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
        }
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Only emptiness is checked here, so typing a single "a" already enables the
                // button; format checking waits for the click.
                if(sequence.toString().length() > 0 ){
                    mk_email_btn.setEnabled(true);
                    mk_email_btn.setElevation(0);
                    mk_email_btn.setBackgroundColor(Color.TRANSPARENT);
                    if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                    }else{
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                    }
                }else{
                    mk_email_btn.setEnabled(false);
                    if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    }else{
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
            public void onClick(View view) {
                finish();
            }
        });

        mk_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mk_email_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when MKCommonUtil reports a rapid repeat tap, so one press does
                // not start two account checks.
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                String match = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                Pattern pattern = Pattern.compile(match);
                Matcher matcher = pattern.matcher(et_email.getText().toString().trim());
                boolean flagto = matcher.matches();
                if(flagto){
                    String email_account = et_email.getText().toString().trim();
                    checkEmailAccount(email_account);
                }else{
                    MKOverseasSDK.getInstance().mkToast(mContext,mContext.getResources().getString(MKResourceUtil.getString(mContext,"mk_email_enter_correct_account_tv"))).show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // On devices whose API level is exactly O the requested orientation is left unchanged.
        // Elsewhere SDK orientation 0 locks to sensor portrait and any other value to sensor
        // landscape, and this is applied before super.onResume.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if(MKOverseasSDK.getInstance().getScreenOrientation() == 0){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            }
        }
        super.onResume();
    }

    /**
     * Posts the address through MKEmailAccountCheckMethod with an MKLoadingHandler built on this
     * activity; its onSuccess super call runs before the body is parsed.
     */
    private void checkEmailAccount(final String email_account) {
        MKEmailAccountCheckMethod method= new MKEmailAccountCheckMethod();
        // The email address travels in the method's device_id field.
        method.device_id = email_account;
        method.post(new MKLoadingHandler(MKEmailRetrievePsdActivity.this) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MKLogger.i(MKBaseActivity.TAG, "checkEmailAccount:" + content);
                try {
                    JSONObject object = new JSONObject(content);
                    // optInt yields 0 when "error" is absent, so a response without it goes on to
                    // the data check.
                    int error = object.optInt("error");
                    if (error != 0) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext,"mk_email_account_used_tv"))).show();
                        return;
                    }

                    JSONObject data_object = object.optJSONObject("data");
                    if (data_object == null) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext,"mk_email_account_used_tv"))).show();
                        return;
                    }

                    // getInt throws JSONException when "status" is missing or not numeric, which
                    // lands in the catch below and shows the same account-used toast.
                    int status = data_object.getInt("status");
                    // Status 0 shows the invalid-account toast, and any other value continues.
                    if (status == 0) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext,"mk_email_account_invalid_tv"))).show();
                        return;
                    }
                    // Only this path leaves the screen: the base hide() runs first, then the SDK
                    // opens the email-code step with the same trimmed address.
                    MKEmailRetrievePsdActivity.this.hide();
                    MKOverseasSDK.getInstance().goEmailCodeActivity(email_account);
                } catch (JSONException e) {
                    MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext,"mk_email_account_used_tv"))).show();
                    return;
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A request failure shows the same account-used message as a nonzero error code.
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext,"mk_email_account_used_tv"))).show();
            }
        });
    }
}
