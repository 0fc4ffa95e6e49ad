/*
 * Asks a tourist-account user to confirm before switching accounts. Cancel just closes the screen;
 * confirm, after the double-tap guard, closes it and opens the switch-account screen through the
 * SDK. The back key sends the whole task to the background instead of closing this screen, so only
 * the buttons dismiss it.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKSwitchAccountTouristTipActivity extends MKBaseActivity {

    private Context mContext;

    private Button mk_switch_account_cancel;
    private Button mk_switch_account_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_switch_account_tourist_tip_activity"));
        }else{
            setContentView(MKResourceUtil.getLayout(this, "mk_switch_account_tourist_tip_activity_landscape"));
        }
        mContext = MKSwitchAccountTouristTipActivity.this;

        // The cancel id is looked up with this and the confirm id with mContext; both are the same
        // activity.
        mk_switch_account_cancel = (Button) findViewById(MKResourceUtil.getId(this, "mk_switch_account_cancel"));
        mk_switch_account_confirm = findViewById(MKResourceUtil.getId(mContext, "mk_switch_account_confirm"));

        // Same styling as the tip screen's button: enabled, no elevation, transparent, then a
        // company-specific drawable.
        mk_switch_account_confirm.setEnabled(false);
        mk_switch_account_confirm.setEnabled(true);
        mk_switch_account_confirm.setElevation(0);
        mk_switch_account_confirm.setBackgroundColor(Color.TRANSPARENT);
        mk_switch_account_confirm.setBackgroundColor(Color.TRANSPARENT);
        // Company entity "3" gets mk_editor_btn_shape; any other value gets the _neorigin variant.
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            mk_switch_account_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
        } else {
            mk_switch_account_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
        }

        mk_switch_account_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mk_switch_account_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Finishing first keeps this prompt from staying in the stack beneath the switch
                // screen.
                finish();
                MKOverseasSDK.getInstance().goSwitchAccountActivity();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Moves the whole task to the background whether or not this is its root; returning
            // true consumes the key so the default back handling never finishes the activity.
            moveTaskToBack(true);

            return true;
        } else {
            // 如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        // Nothing is requested on API 26; otherwise orientation 0 gives sensor portrait and any
        // other value sensor landscape.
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
