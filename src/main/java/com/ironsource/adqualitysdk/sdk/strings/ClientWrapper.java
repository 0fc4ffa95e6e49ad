/*
 * Sits between a WebView and two web view clients. Page start and page finish go to the tracking
 * client and then to the app's client. All other callbacks shown go only to the app's client, and
 * the WebView receives its return values unchanged. When the app set no client, a plain
 * WebViewClient takes its place, so forwarding always has a target and the WebView gets the base
 * class's default answers. The tracking client therefore observes loads but can't block URLs,
 * intercept requests or settle SSL errors.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view client that tells the tracking client of page loads and leaves the rest to the app's client. */
final class ClientWrapper extends WebViewClient implements ClientTracking.TrackingState {
    /**
     * Never null after construction, unlike the tracking reference, so every forwarding call below
     * has a target.
     */
    private final WebViewClient original;
    private final WebViewClient tracking;

    ClientWrapper(WebViewClient original, WebViewClient tracking) {
        // A null app client becomes a default WebViewClient. For example, shouldOverrideUrlLoading
        // then returns the base class's false, and the WebView loads the URL itself as if no
        // client were set.
        this.original = original != null ? original : new WebViewClient();
        // Not checked for null, yet onPageStarted and onPageFinished call it first, so it must be
        // set.
        this.tracking = tracking;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Tracking hears the start before the app's client. A throw from tracking would keep the
        // app's client from seeing this page start.
        tracking.onPageStarted(view, url, favicon);
        original.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Same order as for the start: tracking first, then the app, so both see matching start
        // and finish pairs.
        tracking.onPageFinished(view, url);
        original.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the app's client decides whether the WebView loads this URL or the app takes it
        // over.
        return original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null from the app's client lets the WebView fetch the resource itself. Tracking sees
        // no individual requests.
        return original.shouldInterceptRequest(view, request);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        original.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        original.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Load errors reach only the app's client. Tracking learns of a load only through its
        // start and finish.
        original.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        original.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        original.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        original.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler's proceed or cancel is left entirely to the app's client. The base client,
        // used when none was set, cancels.
        original.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        original.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        original.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return original.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        original.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        original.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        original.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The app's answer decides what happens when the render process dies. Tracking has no say
        // in whether the app survives it.
        return original.onRenderProcessGone(view, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        original.onSafeBrowsingHit(view, request, threatType, callback);
    }
}
