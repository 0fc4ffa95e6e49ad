/*
 * Follows one web view. track() installs a WebViewClient that reports page starts and finishes,
 * and exposes a JavaScript object under the given name whose methods pass page messages on. Every
 * callback walks the shared listener list, so listeners added before or after tracking all hear
 * later events. The state moves once from IDLE to TRACKING, and no code here moves it back.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows one web view: once tracked, its page loads and the messages its script posts through
 * the interface named {@code name} reach the listeners.
 */
final class WebViewTracker {
    /**
     * Held weakly so that the tracker does not keep the web view alive; after the view is
     * collected getWebView returns null and track does nothing.
     */
    private final WeakReference<WebView> webView;
    private final String name;
    /**
     * Copy-on-write lets listeners be added or removed while callbacks are walking the list,
     * possibly on another thread, because each loop walks a snapshot.
     */
    private final List<BridgeListener> listeners = new CopyOnWriteArrayList<>();
    private TrackingModel.TrackingState state = TrackingModel.TrackingState.IDLE;

    private WebViewTracker(WebView webView, String name) {
        this.webView = new WeakReference<>(webView);
        this.name = name;
    }

    static WebViewTracker create(WebView webView, String name) {
        return new WebViewTracker(webView, name);
    }

    final void addListener(BridgeListener listener) {
        listeners.add(listener);
    }

    final void removeListener(BridgeListener listener) {
        listeners.remove(listener);
    }

    final WebView getWebView() {
        return webView.get();
    }

    final TrackingModel.TrackingState getState() {
        return state;
    }

    final boolean isActive() {
        return state == TrackingModel.TrackingState.TRACKING;
    }

    final void track() {
        final WebView view = getWebView();
        // This guard makes a second call do nothing, so the client and the interface are installed
        // only once per tracker.
        if (view == null || isActive()) {
            return;
        }
        new WebViewClientBinder(view).installWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                for (BridgeListener listener : listeners) {
                    listener.onPageStarted(v, url, false);
                }
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                for (BridgeListener listener : listeners) {
                    listener.onPageFinished(v);
                }
            }
        });
        // Page script reaches this object as window[name]. Only the methods marked
        // @JavascriptInterface can be called from it, and Android calls them on a background
        // thread, not on the main thread.
        view.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String message) {
                for (BridgeListener listener : listeners) {
                    listener.onJsMessage(view, name, message);
                }
            }

            @JavascriptInterface
            public void init(String message) {
                for (BridgeListener listener : listeners) {
                    listener.sendInitMessage(view, message);
                }
            }
        }, name);
        // addJavascriptInterface takes effect only from the next page load, so a page already open
        // cannot call postMessage or init until it reloads.
        state = TrackingModel.TrackingState.TRACKING;
    }
}
