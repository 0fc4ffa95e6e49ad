/*
 * Catches logout links on the play-store hosts and answers them by closing the current dialog's
 * view stack one level at a time.
 */
package app.webview.plugin

import app.DialogHolder
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import app.webview.urlcheck.UrlWhitelist

class LogoutPlugin(var host : UrlPlugin.PluginHost) : UrlPlugin() {

    override fun handleUrl (view:WebView?, url:String?, extra:Any?):Boolean {
        val dialog = DialogHolder.currentDialog
        if (dialog != null) {
            // With more than one view only the top is popped, so the dialog is dismissed only from
            // its root view; true is returned even when no dialog exists.
            if (dialog.viewStackManager.viewStack.size > 1) {
                dialog.viewStackManager.popView()
            } else {
                dialog.dismiss ()
            }
        }
        return true
    }

    override fun isMatchedUrl (url:String?):Boolean {
        Log.d("ExternalHostUriPlugin", "url:" + url)
        val uri = Uri.parse(url)

        val host = uri.host
        if (null == host || url == null) {
            return false
        }
        val isPlayStore =  UrlWhitelist.isDomainOrUnder(host, "ncc.naver.com") || UrlWhitelist.isDomainOrUnder(host, "game.naver.com")
        // Only a trailing #logout fragment counts, so a URL ending in #logout?x does not match.
        val isLogoutAction =  url.endsWith("#logout")

        return isPlayStore && isLogoutAction
    }
}
