package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

/** Hears a tracked web view: its pages and the messages of the script in it. */
interface BridgeListener {
    void onPageStarted(WebView webView, String url, boolean flag);

    void onPageFinished(WebView webView);

    void onJsMessage(WebView webView, String source, String message);

    void sendInitMessage(WebView webView, String message);
}
