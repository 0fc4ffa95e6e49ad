package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

import java.util.List;

/** Finds the web views under a view. */
interface WebViewFinder {
    /**
     * root is untyped so callers may pass any object; the result lists the web views found.
     */
    List<WebView> findWebViews(Object root);
}
