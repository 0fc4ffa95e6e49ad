/*
 * Declares the gesture and key hooks a subclass must implement for a view lying over a web view.
 * The parameters go config, web view, an optional extra, and then the touched view, with no
 * activity. Every event is declared twice, once with Object parameters and once with WebView and
 * View, so a concrete subclass implements all sixteen methods.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** What a script is told of touches on a view over a web view: each event in an untyped and a typed form. */
abstract class WebViewTargetCallback {
    abstract void runOnDoubleTap(JSONObject config, Object webView, Object extra, Object view);

    /**
     * When a call passes null for both views, this typed overload is chosen, because WebView and
     * View are more specific than Object. A reference typed as Object goes to the form above.
     */
    abstract void runOnDoubleTap(JSONObject config, WebView webView, Object extra, View view);

    abstract void runOnFling(JSONObject config, Object webView, Object view);

    abstract void runOnFling(JSONObject config, WebView webView, View view);

    abstract void runOnKeyDown(JSONObject config, Object webView, Object view);

    abstract void runOnKeyDown(JSONObject config, WebView webView, View view);

    abstract void runOnKeyLongPress(JSONObject config, Object webView, Object view);

    abstract void runOnKeyLongPress(JSONObject config, WebView webView, View view);

    abstract void runOnKeyUp(JSONObject config, Object webView, Object view);

    abstract void runOnKeyUp(JSONObject config, WebView webView, View view);

    /**
     * Only double-tap, long-click and tap-up carry the extra argument; the other gestures take
     * just the two views.
     */
    abstract void runOnLongClick(JSONObject config, Object webView, Object extra, Object view);

    abstract void runOnLongClick(JSONObject config, WebView webView, Object extra, View view);

    abstract void runOnSwipe(JSONObject config, Object webView, Object view);

    abstract void runOnSwipe(JSONObject config, WebView webView, View view);

    abstract void runOnTapUp(JSONObject config, Object webView, Object extra, Object view);

    abstract void runOnTapUp(JSONObject config, WebView webView, Object extra, View view);
}
