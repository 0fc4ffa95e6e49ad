/*
 * Shows a one-button notice about an account switch, with its text and button action chosen by the
 * "switch_account_tip" intent extra. Extra 1 shows a fixed message; extra 0, also the default when
 * the extra is absent, picks a provider message from the stored "switch_type" (1 Google, 2
 * Facebook, 6 email, 8 Qoo). The button closes only the top activity for type 0, and for any other
 * type closes all tracked activities and shows the welcome with the stored display name. Layout
 * and requested orientation follow the SDK screen orientation, where 0 means portrait.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

public class MKSwitchAccountTipActivity extends MKBaseActivity {
    private Context mContext;


    private Button mk_switch_account_tip_btn;
    private TextView mk_switch_account_text;

    /**
     * Read once in onCreate and used both for the message and for what the button does.
     */
    private int tipType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_switch_account_tip_activity"));
        } else {
            setContentView(MKResourceUtil.getLayout(this, "mk_switch_account_tip_activity_landscape"));
        }
        mContext = MKSwitchAccountTipActivity.this;
        tipType = getIntent().getIntExtra("switch_account_tip", 0);

        mk_switch_account_tip_btn = findViewById(MKResourceUtil.getId(mContext, "mk_switch_account_tip_btn"));
        mk_switch_account_text = findViewById(MKResourceUtil.getId(mContext, "mk_switch_account_text"));

        // Net result: enabled, no elevation, and a transparent colour that the drawable chosen
        // below then replaces.
        mk_switch_account_tip_btn.setEnabled(false);
        mk_switch_account_tip_btn.setEnabled(true);
        mk_switch_account_tip_btn.setElevation(0);
        mk_switch_account_tip_btn.setBackgroundColor(Color.TRANSPARENT);
        // Company entity "3" gets mk_editor_btn_shape; any other value gets the _neorigin variant.
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            mk_switch_account_tip_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
        } else {
            mk_switch_account_tip_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
        }

        if (tipType == 1) {
            mk_switch_account_text.setText(getResources().getString(MKResourceUtil.getString(mContext, "mk_switch_account_tip_text1")));
        } else if (tipType == 0) {
            // Each branch reads the preference again with default 0; a value other than 1, 2, 6 or
            // 8, or a tipType other than 0 or 1, leaves the layout's own text in place.
            if ((int) MKSharedPreferencesUtil.getParam(mContext, "switch_type", 0) == 1) {
                mk_switch_account_text.setText(getResources().getString(MKResourceUtil.getString(mContext, "mk_switch_account_tip_text_google")));
            } else if ((int) MKSharedPreferencesUtil.getParam(mContext, "switch_type", 0) == 2) {
                mk_switch_account_text.setText(getResources().getString(MKResourceUtil.getString(mContext, "mk_switch_account_tip_text_facebook")));
            } else if ((int) MKSharedPreferencesUtil.getParam(mContext, "switch_type", 0) == 6) {
                mk_switch_account_text.setText(getResources().getString(MKResourceUtil.getString(mContext, "mk_switch_account_tip_text_email")));
            } else if ((int) MKSharedPreferencesUtil.getParam(mContext, "switch_type", 0) == 8) {
                mk_switch_account_text.setText(getResources().getString(MKResourceUtil.getString(mContext, "mk_switch_account_tip_text_qoo")));
            }
        }

        mk_switch_account_tip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the finish or welcome step does not run twice.
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (tipType == 0) {
                    MKActivityManager.getAppManager().finishActivity();
                } else {
                    // For type 1 and any non-zero value, every tracked activity is closed before
                    // the welcome is shown with the stored displayName, which defaults to "".
                    MKActivityManager.getAppManager().finishAllActivity();
                    String displayName = (String) MKSharedPreferencesUtil.getParam(mContext, "displayName", "");
                    MKOverseasSDK.getInstance().showWelcome(displayName);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Same rule as the switch screen: nothing on API 26, else portrait for orientation 0 and
        // landscape otherwise.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
