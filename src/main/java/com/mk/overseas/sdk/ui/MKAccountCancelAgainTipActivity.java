/*
 * Shows a second confirmation step for account cancellation, with a warning message in which one
 * inserted phrase is coloured. onCreate picks a portrait or landscape layout from the SDK's screen
 * orientation value. findViews then binds the views and styles the confirm button and the message,
 * and setListeners wires the buttons. Close and cancel only finish the screen. Confirm finishes
 * it, reports a "mj_cancel_confirm" event with the SDK id when a listener is registered, and asks
 * the SDK singleton to open the completion screen. onResume requests the matching sensor
 * orientation on every resume.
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
import com.mk.overseas.sdk.util.MKResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MKAccountCancelAgainTipActivity extends MKBaseActivity {

    private Context mContext;

    private Button btn_cancel;
    private Button btn_confirm;
    private TextView mk_account_cancel_role_tv;

    private ImageView mk_close_img;

    private Boolean isAgree = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_again_tip_activity"));
        } else {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_again_tip_activity_landscape"));
        }
        this.mContext = this;
        findViews();
        setListeners();
    }

    private void findViews() {
        mk_close_img = findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));
        btn_cancel = findViewById(MKResourceUtil.getId(mContext, "btn_cancel"));
        btn_confirm = findViewById(MKResourceUtil.getId(mContext, "btn_confirm"));
        mk_account_cancel_role_tv = findViewById(MKResourceUtil.getId(mContext, "mk_account_cancel_role_tv"));
        // Because enabling comes last, the confirm button is clickable. Elevation and background
        // colour are cleared before the drawable is applied, and the drawable chosen depends on
        // whether the company entity is "3".
        btn_confirm.setEnabled(false);
        btn_confirm.setEnabled(true);
        btn_confirm.setElevation(0);
        btn_confirm.setBackgroundColor(0);
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
        } else {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
        }
        String template = mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_again_tip_tv"));
        String mk_warning_phone = mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_account_cancel_again_tip_tv1"));
        // The template must contain the literal "%1$s" with no earlier format specifiers, because
        // the span start is taken from the template and reused in the formatted message. For a
        // template "Call %1$s now" and the phrase "123", indexOf gives 5, so the span covers 5 to
        // 8, exactly "123".
        String message = String.format(template, new Object[]{mk_warning_phone});
        SpannableString ss = new SpannableString(message);
        // The two branches differ only in the span colour: a fixed hex colour when the company
        // entity is not "3", Color.RED otherwise.
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            int i = Color.parseColor("#ED7F45");
            ss.setSpan(new ForegroundColorSpan(i), template.indexOf("%1$s"),
                    template.indexOf("%1$s") + mk_warning_phone.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mk_account_cancel_role_tv.setText(ss);
        } else {
            ss.setSpan(new ForegroundColorSpan(Color.RED), template.indexOf("%1$s"),
                    template.indexOf("%1$s") + mk_warning_phone.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mk_account_cancel_role_tv.setText(ss);
        }
    }

    private void setListeners() {
        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close, so the rest of this click still runs:
                // the event is sent and the completion screen is opened afterward.
                finish();
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_cancel_confirm", obj);
                }
                MKOverseasSDK.getInstance().goAccountCancelCompleteActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        // The orientation is requested before super.onResume, from the same value that chose the
        // layout. On API 26 no request is made, so the activity keeps its current orientation
        // setting.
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
