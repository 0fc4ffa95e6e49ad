package app.webview.plugin

import android.app.Activity
import android.webkit.WebView

/** Takes over the URLs a web view would load that it matches. */
abstract class UrlPlugin {

    /** Gives plugins the activity they open other apps from. */
    interface PluginHost {
        val parentActivity: Activity?
    }

    /**
     * The URL may be null, so implementations must handle null.
     */
    abstract fun isMatchedUrl(url: String?): Boolean

    /** True when the URL was handled and the web view must not load it. */
    abstract fun handleUrl(view: WebView?, url: String?, extra: Any?): Boolean
}
