/*
 * Hosts a WebView that loads a verification page from the SDK's picture-code URL and lets the
 * page's JavaScript call into this activity through MKJsCodeVerifyWrapperApp. The launching
 * intent's email account is kept, so sendPhoneCode can forward it to the SDK's codeSend together
 * with the account and security code the page supplies.
 */
package com.mk.overseas.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.web.MKJsCodeVerifyWrapperApp;
import com.mk.overseas.sdk.http.web.MKJsExtend;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.HashMap;

public class MKCodeVerifyWeb extends MKBaseActivity {
    private WebView webview;
    private Context mContext;
    private String startUrl;
    private String failingUrl;
    private MKJsExtend js;
    public HashMap<String, String> data = new HashMap();
    private String emailAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_code_verify_web"));
        // Null if the intent has no "emailAccount" extra; it is read only in sendPhoneCode.
        this.emailAccount = getIntent().getStringExtra("emailAccount");
        findViews();
        initViews();
        setListeners();
    }

    private void findViews() {
        mContext = this;
    }

    public void initViews() {
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public void initWebView() {
        webview = this.findViewById(MKResourceUtil.getId(this, "mk_wv"));
        // Fully transparent, so the activity layout behind the page shows through.
        webview.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings websettings = webview.getSettings();
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // Every load goes to the network instead of reusing cached pages.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.setWebViewClient(new WebViewClient() {
            // Each link loads inside this WebView rather than in an external browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);
        // Exposes the wrapper under its jsClassName, so page scripts can reach this activity and
        // its WebView.
        webview.addJavascriptInterface(new MKJsCodeVerifyWrapperApp(this, webview), MKJsCodeVerifyWrapperApp.jsClassName);

        webview.setWebChromeClient(new WebChromeClient());
        // Built from pic_code_url plus "/show", the platform id and fixed values game_id=0 and
        // agent=1, with getData and closewindow passed as the callback and cancelcallback names.
        startUrl = MKOverseasSDK.getInstance().getPic_code_url() + "/show?platform_id=" + MKOverseasSDK.getInstance().getPic_code_platform_id() + "&game_id=0&callback=getData&cancelcallback=closewindow&agent=1";
        webview.loadUrl(startUrl);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

        super.onConfigurationChanged(configuration);
    }

    /**
     * Back only finishes the activity through close() and does not call super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        close();
    }

    public void close() {
        finish();
    }

    /**
     * Uses the email account from the launching intent, not one supplied by the page.
     */
    public void sendPhoneCode(String account, String securityCode) {
        MKOverseasSDK.getInstance().codeSend(this.emailAccount, account, securityCode);
    }

    private void setListeners() {

    }

}
