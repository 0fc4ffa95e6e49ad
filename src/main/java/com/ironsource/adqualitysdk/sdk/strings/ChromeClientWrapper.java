/*
 * Sits between a WebView and two chrome clients. Load progress goes first to the tracking client
 * and then to the app's own client. Every other callback shown here goes only to the app's client,
 * and any value it returns passes back to the WebView unchanged. So the tracking client can't
 * change a decision the WebView asks for, such as whether a JavaScript dialog, a new window or a
 * file chooser was handled. Both clients are set once at construction and never replaced.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A chrome client that tells the tracking client of load progress and leaves the rest to the app's client. */
final class ChromeClientWrapper extends WebChromeClient implements ClientTracking.TrackingState {
    /**
     * The app's client. Every override calls it directly, with no null check, so it must be
     * non-null before the first callback arrives.
     */
    private final WebChromeClient original;
    /**
     * Hears only onProgressChanged, so it must be non-null by the time progress is reported.
     */
    private final WebChromeClient tracking;

    /**
     * Keeps both references exactly as given and does not check either one.
     */
    ChromeClientWrapper(WebChromeClient original, WebChromeClient tracking) {
        this.original = original;
        this.tracking = tracking;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Tracking runs before the app's client. If the app's client throws, tracking has already
        // seen the value; if tracking throws, the app's client is never reached. The hooks test
        // relies on this order: it expects the SDK entry before the app entry for one progress
        // report.
        tracking.onProgressChanged(view, newProgress);
        original.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        original.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        original.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        original.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View customView, CustomViewCallback callback) {
        original.onShowCustomView(customView, callback);
    }

    @Override
    public void onHideCustomView() {
        original.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The app's answer alone decides whether a new window was created; the tracking client is
        // never asked.
        return original.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        original.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        original.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The boolean tells the WebView whether the app handled the alert. Passing it through
        // untouched keeps the app's dialog behaviour exactly as it was before wrapping.
        return original.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return original.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return original.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return original.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        original.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        original.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        original.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        original.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return original.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return original.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return original.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        original.getVisitedHistory(callback);
    }

    /**
     * The WebView acts on the app's returned value and on the app's use of filePathCallback.
     * Neither is seen or altered here.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return original.onShowFileChooser(view, filePathCallback, fileChooserParams);
    }
}
