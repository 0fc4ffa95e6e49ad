package nng.android.sdk.core.impl.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import app.webview.plugin.ExternalUriPlugin
import app.webview.plugin.LogoutPlugin
import app.webview.plugin.SmsTelPlugin
import app.webview.plugin.UrlPlugin
import com.navercorp.nng.android.sdk.ui.base.ViewStackManager
import nng.android.sdk.core.impl.NNGFactory

/**
 * A community page on the frame's view stack: a WebView whose URLs the plugins serve, in the order
 * logout, sms/tel/intent, external URI. Back walks its history first. It shows the indicator.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebPage(context: Context, listener: WebViewWatcher.Listener, url: String) : ViewStackManager.Navigator {

    val webView = WebView(context)

    init {
        val host = object : UrlPlugin.PluginHost {
            // This is a getter, so plugins read the parent activity at each use, not the one
            // present when the page was built.
            override val parentActivity get() = NNGFactory.parentActivity
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The list order is the order the class comment gives, so changing it changes which plugin
        // sees a URL first.
        webView.webViewClient = WebViewWatcher(listener, listOf(LogoutPlugin(host), SmsTelPlugin(host), ExternalUriPlugin(host)))
        // Settings and client are in place before loading, so the first page already has
        // JavaScript and the plugins.
        webView.loadUrl(url)
    }

    fun record() = ViewStackManager.StackRecord(webView, this)

    override fun hasIndicator() = true

    override fun canGoBack() = webView.canGoBack()

    override fun goBack() = webView.goBack()
}
