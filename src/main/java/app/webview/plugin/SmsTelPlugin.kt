/*
 * Routes URLs that URLUtil.isValidUrl rejects, such as tel: or sms: links, to IntentLauncher, and
 * refuses sms, mms and tel links on devices without telephony.
 */
package app.webview.plugin

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.webkit.URLUtil
import android.webkit.WebView
import app.webview.urlcheck.IntentLauncher
import java.util.regex.Pattern

class SmsTelPlugin(var host : UrlPlugin.PluginHost) : UrlPlugin() {
    override fun isMatchedUrl (url:String?):Boolean {
        return !URLUtil.isValidUrl(url)
    }

    override fun handleUrl (view:WebView?, url:String?, extra:Any?):Boolean {
        val context = host.parentActivity

        // A failing canHandle check reports false at once, before any launch is tried.
        var canHanle:Boolean = false
        try {
            canHanle = IntentLauncher.canHandle(context, url)
        } catch (e: Exception) {
            return false;
        }

        try {
            if (!canHanle) {
                var hasTranceiver = false
                var hasSim = false
                if (context != null) {
                    val packageManager = context.packageManager
                    val phoneManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    hasTranceiver = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                    // The device counts as having telephony if either the feature is declared or
                    // the phone type is not PHONE_TYPE_NONE; a null context leaves both false.
                    hasSim = phoneManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
                }

                if (!hasTranceiver && !hasSim) {
                    // without telephony, sms and tel links are not launched
                    val isSms = Pattern.matches("(sms|mms):.*", url)
                    val isTel = Pattern.matches("tel:.*", url)

                    if (isSms || isTel) {
                        return canHanle
                    }
                }
            }

            // A URL no activity claims is still launched and reported as handled; when canHandle
            // is true the method returns true without launching here.
            if (!canHanle) {
                IntentLauncher.launch(context, url)
                return true
            }
        } catch (e: Exception) {
            // Everything in this try that can throw runs only while canHandle is false, so this
            // returns false.
            return canHanle
        }

        return canHanle
    }
}
