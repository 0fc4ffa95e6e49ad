package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A chrome client that tells the tracking client of load progress and leaves the rest to the app's client. */
final class ChromeClientWrapper extends WebChromeClient implements ClientTracking.TrackingState {
    private final WebChromeClient original;
    private final WebChromeClient tracking;

    /**
     * original must not be null: onProgressChanged calls it with no check, and nothing here puts a
     * default in its place.
     */
    ChromeClientWrapper(WebChromeClient original, WebChromeClient tracking) {
        this.original = original;
        this.tracking = tracking;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The tracking client hears progress before the app's client does.
        tracking.onProgressChanged(view, newProgress);
        original.onProgressChanged(view, newProgress);
    }
}
