/*
 * Shows a tip about notifications. The close image only finishes it; the confirm button finishes
 * it and then may open the system notification settings for this app. onCreate stores the context
 * before findViews binds and styles both views. setListeners runs after that because it uses both
 * bound views. onResume reapplies the orientation configured in the SDK.
 */
package com.mk.overseas.sdk.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKPostNotificationActivity extends MKBaseActivity {
    private Button btn_confirm; //关闭
    private ImageView mk_close_img;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_post_notifications_tip_activity"));
		mContext = this;
        findViews();
		setListeners();
    }

	private void findViews() {
        mk_close_img = findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));
        btn_confirm = (Button) findViewById(MKResourceUtil.getId(mContext, "btn_confirm"));
        btn_confirm.setEnabled(false);
		btn_confirm.setEnabled(true);
        btn_confirm.setElevation(0.0f);
		btn_confirm.setBackgroundColor(Color.TRANSPARENT);
		// Only an entity of "3" gets mk_editor_btn_shape; every other value gets
		// mk_editor_btn_shape_neorigin, replacing the transparent colour.
		if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
		}else {
			btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
		}
	}

	private void setListeners() {
		mk_close_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // Closing skips the permission step entirely.
                finish();
            }
		});

		btn_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // finish() only schedules teardown, so askNotificationPermission still runs
                // afterwards and can start the settings screen from this activity.
                finish();
                askNotificationPermission();
            }
		});
	}

	/**
	 * Settings opens only on API 33 or higher, when the permission is not granted and the system
	 * reports that no rationale should be shown. In every other case, including an already granted
	 * permission, nothing happens beyond logging.
	 */
	private void askNotificationPermission() {
		Log.d(TAG, "askNotificationPermission");
		// This is only necessary for API level >= 33 (TIRAMISU)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			Log.d(TAG, "askNotificationPermission1");
			// Not granted and no rationale to show: open the app's notification settings
			if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
					&& !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
				Log.d(TAG, "askNotificationPermission4");
				// The package is sent both as "app_package" with "app_uid" and as
				// Settings.EXTRA_APP_PACKAGE, the extra that ACTION_APP_NOTIFICATION_SETTINGS
				// defines.
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra("app_package", getPackageName());
				intent.putExtra("app_uid", getApplicationInfo().uid);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
				startActivity(intent);
			}
		}

	}

	@Override
	protected void onResume() {
		// Skipped on API 26. Otherwise an orientation setting of 0 requests sensor portrait and
		// any other value requests sensor landscape, before super.onResume.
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
