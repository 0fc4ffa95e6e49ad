package com.mk.overseas.sdk.http.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.mk.overseas.sdk.ui.MKCodeVerifyWeb;

/**
 * JavaScript bridge of the captcha page (MKCodeVerifyWeb), added under jsClassName. The page was
 * opened with callback=getData and cancelcallback=closewindow: a solved captcha calls
 * getData(ticket, randstr), which has the email code sent and closes the page; closewindow()
 * just closes it. The page calls in on a WebView thread, so the work is moved to the UI thread.
 */
public class MKJsCodeVerifyWrapperApp {

    /**
     * The page's script calls MKCodeVerify.getData and MKCodeVerify.closewindow through this name;
     * renaming it breaks both calls.
     */
    public static String jsClassName = "MKCodeVerify";

    private final MKCodeVerifyWeb activity;
    private final WebView webView;

    public MKJsCodeVerifyWrapperApp(MKCodeVerifyWeb activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void getData(final String ticket, final String randstr) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The code request is made first and the page closed after, in one runnable, so it
                // starts while the activity is still open.
                activity.sendPhoneCode(ticket, randstr);
                activity.close();
            }
        });
    }

    @JavascriptInterface
    public void closewindow() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                activity.close();
            }
        });
    }
}
