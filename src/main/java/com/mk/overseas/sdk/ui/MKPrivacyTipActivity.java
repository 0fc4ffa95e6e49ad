/*
 * Offers a choice between accepting the privacy policy and exiting. Reject reports
 * "sdk_PrivacyReject" and, after 500 ms, asks the init listener to exit the app. Agree calls
 * finishAllActivity, saves the "UserPolicyActivate" flag, reports "sdk_PrivacyAgree" and calls
 * initSuccess. Back only moves the task to the background, and onResume reapplies the configured
 * orientation.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONObject;

public class MKPrivacyTipActivity extends MKBaseActivity {
    private Button btn_exit_game;
    private Button btn_agree_privacy; //关闭
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Orientation 0 inflates mk_privacy_tip_activity, and any other value inflates the
		// _landscape variant. Both need the two button ids used below.
		if (0 == MKOverseasSDK.getInstance().getScreenOrientation()) {
			setContentView(MKResourceUtil.getLayout(this, "mk_privacy_tip_activity"));
		}else {
			setContentView(MKResourceUtil.getLayout(this, "mk_privacy_tip_activity_landscape"));
		}
		mContext = this;
        btn_exit_game = (Button) findViewById(MKResourceUtil.getId(this, "btn_exit_game"));
        btn_agree_privacy = (Button) findViewById(MKResourceUtil.getId(mContext, "btn_agree_privacy"));
        btn_agree_privacy.setEnabled(false);
		btn_agree_privacy.setEnabled(true);
        btn_agree_privacy.setElevation(0.0f);
		btn_agree_privacy.setBackgroundColor(Color.TRANSPARENT);
		// Only an entity of "3" gets mk_editor_btn_shape; other values get the neorigin shape over
		// the transparent colour.
		if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			btn_agree_privacy.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
		}else {
			btn_agree_privacy.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
		}

        btn_exit_game.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				// A click that isFastDoubleClick reports as a quick repeat is ignored, so the
				// events are not sent twice.
				if(MKCommonUtil.isFastDoubleClick())
					return;
				// The activity is not finished on reject. Code 5 with an empty JSON object is
				// reported if a TA data listener exists.
				if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
					MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(5, "sdk_PrivacyReject", new JSONObject());
				}
				if (MKOverseasSDK.getInstance().getOnInitListener() != null) {
					// The exit callback runs 500 ms later on the UI thread and fetches the
					// listener again at that time.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
						}
					}, 500);
				}
            }
        });

		btn_agree_privacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				if(MKCommonUtil.isFastDoubleClick())
					return;
				// finishAllActivity runs before the consent flag is saved and initSuccess is
				// called. The policy screen does this the other way round, finishing only itself
				// after initSuccess.
				MKActivityManager.getAppManager().finishAllActivity();
                MKSharedPreferencesUtil.setParam(mContext, "UserPolicyActivate", true);
				if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
					MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(5, "sdk_PrivacyAgree", new JSONObject());
				}
                MKOverseasSDK.getInstance().initSuccess();
            }
        });
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes back and moves the task to the background, so the choice cannot be skipped.
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		// Skipped on API 26. Otherwise 0 means sensor portrait and any other value means sensor
		// landscape, requested before super.onResume.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			if (0 == MKOverseasSDK.getInstance().getScreenOrientation()) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		super.onResume();
	}
}
