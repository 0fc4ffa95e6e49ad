/*
 * Shows the privacy policy page in a WebView and records the user's acceptance. onCreate picks a
 * portrait or landscape layout from the SDK's orientation setting. findViews then binds and wires
 * the controls, and initWebView loads the page named by the "pri_url" extra. Both close controls
 * finish this screen and call showPrivacyTipActivity. Confirm saves the "UserPolicyActivate" flag,
 * reports an agree event, signals SDK init success and finishes. Back only sends the task to the
 * background.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.web.MKJsExtend;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONObject;

public class MKPrivacyActivity extends MKBaseActivity {
    private LinearLayout mk_close_ll; //关闭
    private ImageView mk_close_img; //关闭
    private Button btn_confirm;
    private Context mContext;
	private String startUrl; 
	private MKJsExtend js;
	private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WebView webview = new WebView(this);
        webview.destroy();
        super.onCreate(savedInstanceState);
        MKLogger.i(TAG, "MKPrivacyActivity==");
		// The layout is chosen once here: 0 uses mk_privacy_activity, and any other value uses
		// mk_privacy_activity_landscape. Both must hold every id looked up in findViews and
		// initWebView.
		if (0 == MKOverseasSDK.getInstance().getScreenOrientation()) {
			setContentView(MKResourceUtil.getLayout(this, "mk_privacy_activity"));
		}else {
			setContentView(MKResourceUtil.getLayout(this, "mk_privacy_activity_landscape"));
		}
		// Set before findViews, whose resource lookups use mContext.
		mContext = this;
        findViews();
		initWebView();
    }

	private void findViews() {
        mk_close_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_close_ll"));
        mk_close_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));

        btn_confirm = (Button) findViewById(MKResourceUtil.getId(mContext, "btn_confirm"));
        btn_confirm.setEnabled(false);
		btn_confirm.setEnabled(true);
		btn_confirm.setElevation(0.0f);
		btn_confirm.setBackgroundColor(Color.TRANSPARENT);
		// A company entity of "3" selects mk_editor_btn_shape; anything else selects the neorigin
		// shape.
		if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
		}else {
			btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
		}
		mk_close_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click that MKCommonUtil.isFastDoubleClick reports as a quick repeat is
				// ignored, as in every handler here.
				if(MKCommonUtil.isFastDoubleClick())
					return;
				// Closing records no consent; control passes to showPrivacyTipActivity.
				finish();
				MKOverseasSDK.getInstance().showPrivacyTipActivity();
			}
		});

		mk_close_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				if(MKCommonUtil.isFastDoubleClick())
					return;
				finish();
                MKOverseasSDK.getInstance().showPrivacyTipActivity();
            }
        });

        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MKCommonUtil.isFastDoubleClick())
                    return;
                // The flag is saved first, then the event goes out with code 5 and an empty JSON
                // payload if a TA data listener exists. initSuccess follows, and finish() comes
                // last.
                MKSharedPreferencesUtil.setParam(mContext, "UserPolicyActivate", true);
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
					MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(5, "sdk_PrivacyAgree", new JSONObject());
				}
                MKOverseasSDK.getInstance().initSuccess();
                finish();
            }
        });
	}

	public void initWebView(){
		// This assigns the field from the mk_privacy_mv view. The local WebView in onCreate is a
		// different object. The plain WebViewClient keeps link navigation inside this view.
		webview = (WebView) findViewById(MKResourceUtil.getId(this, "mk_privacy_mv"));
		WebSettings s  = webview.getSettings();
		s.setJavaScriptEnabled(true); //JS交互
		s.setSupportZoom(false);
		webview.setWebViewClient(new WebViewClient());
		webview.setWebChromeClient(new WebChromeClient());
		// A null or empty "pri_url" leaves the page blank, but the buttons keep working.
		startUrl = getIntent().getStringExtra("pri_url");
		if(!TextUtils.isEmpty(startUrl))
			webview.loadUrl(startUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back moves the task to the background and consumes the key, so this screen cannot be
			// left without using its buttons.
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Not applied on API 26. Otherwise 0 gives sensor portrait and any other value gives
		// sensor landscape, requested before super.onResume.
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
