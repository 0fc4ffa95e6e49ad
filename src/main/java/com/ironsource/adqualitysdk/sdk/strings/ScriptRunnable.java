package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

/** Runs a base64-encoded script in a web view, on the main thread. */
final class ScriptRunnable extends Task2 {
    private final WebView webView;
    private final String script;

    ScriptRunnable(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        // post moves the call onto the view's UI thread, where evaluateJavascript must run.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The script must be plain base64; a quote would end the JS string literal.
                webView.evaluateJavascript("eval(atob('" + script + "'))", null);
            }
        });
    }
}
