/*
 * Robolectric tests that the SDK's hooks keep what the app set on its views. One test hooks click
 * and touch listeners on a plain View and checks that only the app's listeners fire. The other
 * wraps a WebView's clients through WebViewClientBinder, installing the chrome client twice. It
 * checks that the app's callbacks still run, that tracking is heard before the app on progress,
 * and that progress arrives once per client. Each callback appends to one shared list, and
 * assertions compare that list's toString form.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's hooks on the app's views and web views keep what the app set on them. */
@RunWith(RobolectricTestRunner.class)
public class ViewHooksTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aListenerTheHookCannotReadStaysInPlace() {
        // The listener fields' names are hidden here, so the hooks can't read them.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> heard.add("app click"));
        view.setOnTouchListener((v, e) -> heard.add("app touch"));
        // The hook can't read the existing listeners, so it leaves the app's ones in place and the
        // SDK listeners passed here never fire. That is why no sdk entry appears in the assertion.
        ListenerHooks.hookClickListener(view, v -> heard.add("sdk click"));
        ListenerHooks.hookTouchListener(view, (v, e) -> heard.add("sdk touch"));
        view.performClick();
        // A down event at (1, 1) with no meta state. Dispatching it runs whichever touch listener
        // the view holds.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        assertEquals("[app click, app touch]", heard.toString());
    }

    @Test
    public void wrappedWebViewClientsStillHandTheAppItsOwnCallbacks() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                heard.add("app error");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return heard.add("app alert " + message);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                heard.add("app progress");
            }
        });
        // The binder wraps the clients the app already set on this WebView.
        WebViewClientBinder binder = new WebViewClientBinder(webView);
        // The tracking web view client has no overrides, so only the app's error callback can add
        // an entry.
        binder.installWebViewClient(new WebViewClient());
        WebChromeClient tracking = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                heard.add("sdk progress");
            }
        };
        // The first install wraps the app's chrome client together with this tracking client.
        binder.installChromeClient(tracking);
        // A second install finds its own wrapper and leaves it.
        binder.installChromeClient(tracking);
        // Null request and error are passed through as-is. The app's override ignores them.
        webView.getWebViewClient().onReceivedError(webView, null, null);
        // The null JsResult is never touched, since the app's override only records the message.
        webView.getWebChromeClient().onJsAlert(webView, "", "hi", null);
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        // Progress shows exactly once per client. Had the second install wrapped the wrapper
        // again, sdk progress would appear twice.
        assertEquals("[app error, app alert hi, sdk progress, app progress]", heard.toString());
    }
}
