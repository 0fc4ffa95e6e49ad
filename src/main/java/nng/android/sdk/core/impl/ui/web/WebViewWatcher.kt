/*
 * WebPage builds this client with its plugin list and a listener. The order of the list decides
 * which plugin wins when several match the same URL. Loading errors and HTTP errors go to the same
 * listener method, told apart by a flag.
 */
package nng.android.sdk.core.impl.ui.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.plugin.UrlPlugin

/**
 * A community page's WebViewClient: a URL about to load goes to the first plugin that matches it,
 * and the listener hears of the main frame's start, finish and errors.
 */
class WebViewWatcher(private val listener: Listener, private val plugins: List<UrlPlugin>) : WebViewClient() {

    interface Listener {
        fun onPageStarted(webView: WebView, url: String)
        fun onPageFinished(webView: WebView, url: String)
        fun onPageError(view: WebView, statusCode: Int, isHttpError: Boolean)
    }

    /**
     * Returning true tells the WebView a plugin took the URL, so the WebView does not load it.
     * With no matching plugin, or a plugin that returns false, the WebView loads the URL itself.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        plugins.firstOrNull { it.isMatchedUrl(url) }?.handleUrl(view, url, null) ?: false

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        listener.onPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images are dropped, so one bad asset does not mark the
        // page as failed. The code passed on is a WebViewClient ERROR_ constant, with isHttpError
        // false.
        if (request.isForMainFrame) {
            listener.onPageError(view, error.errorCode, false)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Here the code is the HTTP status, for example 404, sent with isHttpError true so the
        // listener can tell it from a WebView error code.
        if (request.isForMainFrame) {
            listener.onPageError(view, errorResponse.statusCode, true)
        }
    }
}
