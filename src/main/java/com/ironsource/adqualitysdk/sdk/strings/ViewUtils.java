package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Rect;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Looks at web views. */
final class ViewUtils {
    private ViewUtils() {
    }

    static WebViewClient getWebViewClient(WebView webView) {
        // getWebViewClient and getWebChromeClient exist only from API level 26.
        return webView.getWebViewClient();
    }

    static WebChromeClient getChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /** Shown on screen with some of it in the window. */
    static boolean isVisible(WebView webView) {
        // isShown checks the whole parent chain. getGlobalVisibleRect is false when the view is
        // fully clipped.
        return webView.isShown() && webView.getGlobalVisibleRect(new Rect());
    }
}
