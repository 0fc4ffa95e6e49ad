/*
 * Decides which page links leave the WebView for another app and hands those links to
 * IntentLauncher. isMatchedUrl keeps login-related pages, whitelisted URLs, host-less URLs, in-app
 * play-store pages and photo-viewer pages inside, and handleUrl launches everything it matched.
 */
package app.webview.plugin

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import app.webview.urlcheck.IntentLauncher
import app.webview.urlcheck.UrlWhitelist
import java.util.regex.Pattern

class ExternalUriPlugin(var host : UrlPlugin.PluginHost) : UrlPlugin() {

    override fun isMatchedUrl (url:String?):Boolean {
        Log.d("ExternalHostUriPlugin", "url:" + url)
        val uri = Uri.parse(url)

        // Pattern.matches must match the whole URL, so only an optional subdomain without a slash,
        // @ or backslash may come before the host, and only a query may follow the page.
        if (Pattern.matches("https?://([^/?#@\\\\]*\\.)?nid\\.naver\\.com/nidlogin\\.login(\\?.*)?", url)) {
            return false
        }

        if (Pattern.matches("https?://([^/?#@\\\\]*\\.)?nid\\.naver\\.com/signin(/.*)?", url)) {
            return false
        }

        if (Pattern.matches("https?://([^/?#@\\\\]*\\.)?nid\\.naver\\.com/nidlogin\\.logout(\\?.*)?", url)) {
            return false
        }

        if (Pattern.matches("https?://([^/?#@\\\\]*\\.)?nid\\.naver\\.com/login/scheme\\.redirect(\\?.*)?", url)) {
            return false
        }

        if (UrlWhitelist.isNaverUrl(url!!)) {
            return false
        }

        val host = uri.host
        if (null == host) {
            return false
        }

        val isPlayStore =  UrlWhitelist.isDomainOrUnder(host, "ncc.naver.com") || UrlWhitelist.isDomainOrUnder(host, "game.naver.com")
        val isPhotoView = UrlWhitelist.isDomainOrUnder(host, "m.photoviewer.naver.com")
        // Only the first path segment counts: /inapp_home on a play-store host stays inside, while
        // /list on the same host, or any path on an unrelated host, returns true below.
        val isPlayStorePathPrefixInnoApp = if (uri.pathSegments.size > 0) uri.pathSegments[0].startsWith("inapp_") else false

        // in-app pages of the play store and the photo viewer stay inside
        if(!isPlayStore || !isPlayStorePathPrefixInnoApp){
            if(!isPhotoView){
                return true
            }
        }

        return  false
    }

    override fun handleUrl (view:WebView?, url:String?, extra:Any?):Boolean {
        val context = host.parentActivity

        try {
            // Any exception from the launcher turns into false, reporting that the link was not
            // opened.
            IntentLauncher.launch(context, url)
            return true
        } catch(e: Exception) {
            return false
        }
    }
}
