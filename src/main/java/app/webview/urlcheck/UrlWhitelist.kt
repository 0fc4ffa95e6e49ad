/*
 * Holds the whitelists and URL helpers the WebView plugins use to decide what stays in the app.
 * isNaverUrl layers a strict host pattern, an applogin query shortcut and an exact host-plus-path
 * lookup, with getQueryValue and isNaverHost supporting it; isDomainOrUnder serves the plugins'
 * host checks.
 */
package app.webview.urlcheck

import android.text.TextUtils
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

object UrlWhitelist {
    /**
     * Compared for equality with the whole URL, and only when java.net.URL cannot parse it.
     */
    @JvmField val urls: Array<String> = arrayOf("http://m.mail.naver.com/", "http://m.calendar.naver.com/main.nhn", "http://m.commcast.naver.com/", "http://m.commcast.naver.com/", "http://m.kin.naver.com/mobile/mykin/messageList.nhn", "http://m.ndrive.naver.com/", "http://m.nphoto.naver.com/", "http://m.contact.naver.com/", "http://m.note.naver.com/")
    /**
     * Entries are compared for exact equality with the URL's host plus path, without scheme, query
     * or fragment.
     */
    @JvmField val hosts: Array<String> = arrayOf("m.mail.naver.com", "m.mail.naver.com/write/index.nhn", "m.calendar.naver.com/main.nhn", "m.calendar.naver.com", "m.kin.naver.com/mobile/mykin/messageList.nhn", "m.kin.naver.com/mobile/qna/question.nhn", "m.ndrive.naver.com", "m.nphoto.naver.com", "m.contact.naver.com", "moneybook.naver.com/m", "m.myshelf.naver.com", "m.memo.naver.com", "m.memo.naver.com/plugin/view.nhn", "m.memo.naver.com/mobile/memo.nhn", "m.note.naver.com", "m.me.naver.com/mobile/main.nhn", "nid.naver.com/mobile/user/help/myInfo.nhn", "m.bookmark.naver.com/mobile/index.nhn", "m.me.naver.com/mobile/main.nhn?vTabCode=V0001")

    fun getQueryValue(url:String, parameterName:String): String? {
        var s:String? = null

        var i = url.indexOf('?')
        if (i >= 0) {
            // indexOf finds the name anywhere after the ?, including inside a longer name; for
            // a?x=1&logintype=applogin&y=2 the value runs from after logintype= to the next &,
            // giving applogin.
            var idx = url.indexOf (parameterName + "=", i + 1)
            var endIdx = url.indexOf('&', idx)
            if (-1 < idx) {
                if (-1 < endIdx) {
                    s = url.substring (idx + parameterName.length+1, endIdx)
                } else {
                    s = url.substring (idx + parameterName.length+1)
                }
                // Decoded with the platform default charset, so + becomes a space and %XX escapes
                // are resolved.
                s = URLDecoder.decode(s)
            }
        }

        return s
    }

    fun isNaverUrl(url: String): Boolean {
        var isnaver = false
        // The pattern needs a dot before the required domain suffix, so a bare domain without a
        // subdomain fails; isNaverHost then repeats the check on the parsed URL.
        if (url.matches ("https?://[^/?#@\\\\]*\\.naver\\.com(/.*)?".toRegex()) && isNaverHost(url)) {
            var logintype = getQueryValue(url, "logintype")
            var isLoginType = if (logintype != null) logintype.equals ("applogin") else false

            if (isLoginType) {
                isnaver = true
            } else {
                try {
                    var betaURL = URL(url)
                    var host = betaURL.getHost()
                    var path = betaURL.getPath()
                    // host and path together are compared against the whitelist
                    if (!TextUtils.isEmpty(path) && path.length > 1) {
                        host += path
                    }
                    if (hosts.contains (host)) {
                        isnaver = true
                    }
                } catch (e: MalformedURLException) {
                    if (urls.contains(url)) {
                        isnaver = true
                    }
                }
            }
        }
        return isnaver
    }

    /** True for the domain itself and for hosts under it, not for a host that merely contains it. */
    fun isDomainOrUnder(host: String, domain: String): Boolean {
        return host == domain || host.endsWith(".$domain")
    }

    private fun isNaverHost(url: String): Boolean {
        return try {
            val parsed = URL(url)
            val protocol = parsed.protocol ?: ""
            val host = parsed.host ?: ""
            (protocol.equals("http", true) || protocol.equals("https", true)) && host.endsWith(".naver.com", true)
        } catch (e: MalformedURLException) {
            false
        }
    }
}
