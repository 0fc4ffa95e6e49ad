/*
 * Shows the virtual coin explanation passed in the "desc" extra as scrollable text, with a close
 * icon that finishes the activity. onResume applies the same SDK-wide orientation as the coin list
 * screen.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKUserVirtualCoinDescActivity extends MKBaseActivity {

	private Context mContext;
	private ImageView mk_close_img;
	private TextView mk_user_virtual_coin_explain_tv;
	private String desc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MKResourceUtil.getLayout(this, "mk_user_virtual_coin_desc_activity"));
		mContext = this;
		desc = getIntent().getStringExtra("desc");
		findViews();
		setListeners();
	}

	private void findViews() {
		mk_close_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));
		mk_user_virtual_coin_explain_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_user_virtual_coin_explain_tv"));
		// ScrollingMovementMethod lets the TextView scroll long explanations by itself.
		mk_user_virtual_coin_explain_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
		mk_user_virtual_coin_explain_tv.setText(desc);
	}

	private void setListeners() {
		mk_close_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// API 26 is skipped because Android throws on that release when a translucent or floating
		// activity fixes its orientation. A value of 0 means sensor portrait, and any other value
		// means sensor landscape.
		if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
			if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		super.onResume();
	}
}
