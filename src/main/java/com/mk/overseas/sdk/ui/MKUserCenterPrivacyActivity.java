/*
 * Shows the user policy page in a WebView, using a URL stored in shared preferences under
 * "user_policy". The back row and back image both close the screen and ignore rapid repeat taps.
 * On resume, the screen is locked to the orientation the SDK reports.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.web.MKJsExtend;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

/**
 * 用户中心隐私协议界面
 */
public class MKUserCenterPrivacyActivity extends MKBaseActivity {

    // 上下文
    private Context mContext;

    // 通用控件
    private LinearLayout mk_back_ll;
    private ImageView mk_back_img;
    private WebView webview;
    private MKJsExtend js;
    private String startUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_user_center_privacy_activity"));
        mContext = this;

        // setSystemUiVisibility replaces the whole flag set, so only the light status bar flag
        // stays in effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        findViews();
        initWebView();
    }

    private void findViews() {
        mk_back_ll = this.findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
        mk_back_img = findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));

        mk_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap in quick succession before closing the screen.
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        mk_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });
    }

    public void initWebView() {
        webview = findViewById(MKResourceUtil.getId(this, "mk_privacy_mv"));

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);  //不支持缩放

        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());

        startUrl = (String) MKSharedPreferencesUtil.getParam(mContext, "user_policy", "");
        Log.e(TAG, "=====" + startUrl);
        // When the stored URL is missing or empty, nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(startUrl)) {
            webview.loadUrl(startUrl);
        }

    }

    // 横竖屏从后台恢复锁住 横屏/竖屏
    @Override
    protected void onResume() {
        // On API level 26 no orientation is requested. Otherwise, an SDK orientation of 0 gives
        // sensor portrait and any other value gives sensor landscape.
        if (Build.VERSION.SDK_INT != 26) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
