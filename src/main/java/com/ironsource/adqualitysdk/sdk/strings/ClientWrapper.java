package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view client that tells the tracking client of page loads and leaves the rest to the app's client. */
final class ClientWrapper extends WebViewClient implements ClientTracking.TrackingState {
    private final WebViewClient original;
    private final WebViewClient tracking;

    ClientWrapper(WebViewClient original, WebViewClient tracking) {
        // A null app client becomes a plain WebViewClient, so the calls below need no null check.
        this.original = original != null ? original : new WebViewClient();
        this.tracking = tracking;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The tracking client hears each page event before the app's client does.
        tracking.onPageStarted(view, url, favicon);
        original.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        tracking.onPageFinished(view, url);
        original.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the app's client decides URL overrides; the tracking client is not asked.
        return original.shouldOverrideUrlLoading(view, request);
    }
}
