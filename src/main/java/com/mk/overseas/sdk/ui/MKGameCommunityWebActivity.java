/*
 * Shows one community web page. onCreate takes the name from the intent extra and shows it as the
 * title. It uses the same name as the key into getGameCommMap and loads the URL it finds into a
 * WebView with JavaScript enabled and zoom disabled. Both back views finish the screen unless
 * isFastDoubleClick flags the tap. onResume applies the SDK's orientation setting before the base
 * class resumes.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;

/**
 * Shows one community page in the app. The "game_community_title" extra is the community's
 * (lower-case) name: it is the title, and its URL comes from the init settings
 * (getGameCommMap). A name without a URL leaves the page blank.
 */
public class MKGameCommunityWebActivity extends MKBaseActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_game_community_web_activity"));
        mContext = this;
        String title = getIntent().getStringExtra("game_community_title");

        TextView tv_title = findViewById(MKResourceUtil.getId(mContext, "mk_game_community_title"));
        tv_title.setText(title);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flagged by isFastDoubleClick is dropped and the page stays open.
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        };
        findViewById(MKResourceUtil.getId(mContext, "mk_back_ll")).setOnClickListener(back);
        findViewById(MKResourceUtil.getId(mContext, "mk_back_img")).setOnClickListener(back);

        WebView webview = findViewById(MKResourceUtil.getId(mContext, "mk_privacy_mv"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);
        // With a plain WebViewClient set, links the page follows load inside this WebView and are
        // not handed to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        // The title extra is the map key exactly as given. If the name is not in the map, the url
        // is null. TextUtils.isEmpty treats null and "" the same way, so in either case nothing is
        // loaded.
        String url = MKOverseasSDK.getInstance().getGameCommMap().get(title);
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        // API 26 (O) is skipped. Elsewhere, 0 locks to sensor portrait and any other value locks
        // to sensor landscape.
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
