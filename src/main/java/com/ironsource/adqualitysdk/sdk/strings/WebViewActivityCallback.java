/*
 * Declares the web-view hooks a subclass must implement, each taking the script's JSON config
 * first. Blur, click, drag, focus, key, long-press, touch and volume events take a WebView and an
 * Activity. The page start, load, finish and error hooks and the scroll hooks take plain Object
 * parameters, so callers need no view types for them. Each event is declared once, and the forms
 * with an extra argument put it between the web view and the activity.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** What a script is told of a web view in an activity: each event in an untyped and a typed form. */
abstract class WebViewActivityCallback {
    abstract void runOnBlur(JSONObject config, WebView webView, Activity activity);

    abstract void runOnClick(JSONObject config, WebView webView, Object view, Activity activity);

    abstract void runOnDrag(JSONObject config, WebView webView, Activity activity);

    abstract void runOnFocus(JSONObject config, WebView webView, Activity activity);

    abstract void runOnKeyEvent(JSONObject config, WebView webView, Object view, Activity activity);

    abstract void runOnLongPress(JSONObject config, WebView webView, Object extra, Activity activity);

    /**
     * From here on the parameters are Object, so a caller holding untyped references can call
     * these without a cast.
     */
    abstract void runOnPageError(JSONObject config, Object webView, Object activity);

    /**
     * The WithView forms are separate names rather than overloads, so callers choose them by name,
     * not by the types of their arguments.
     */
    abstract void runOnPageErrorWithView(JSONObject config, Object webView, Object view, Object activity);

    abstract void runOnPageFinish(JSONObject config, Object webView, Object activity);

    abstract void runOnPageLoad(JSONObject config, Object webView, Object activity);

    abstract void runOnPageLoadWithView(JSONObject config, Object webView, Object view, Object activity);

    abstract void runOnPageStart(JSONObject config, Object webView, Object activity);

    abstract void runOnScroll(JSONObject config, Object webView, Object activity);

    abstract void runOnScrollWithView(JSONObject config, Object webView, Object view, Object activity);

    abstract void runOnTouch(JSONObject config, WebView webView, Activity activity);

    abstract void runOnVolumeChange(JSONObject config, WebView webView, Activity activity);
}
