package app.webview.urlcheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens URLs that the web view doesn't show in other apps. */
object IntentLauncher {

    /** Views the URL in the app that takes it; throws when no app does. */
    fun launch(context: Context?, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            // Starting an activity from a non-activity context needs a new task, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Throws on a null context, and throws ActivityNotFoundException when no app takes the
        // URL.
        context!!.startActivity(intent)
    }

    /** Handles an intent: URL by starting the intent it carries; true when one was started. */
    fun canHandle(context: Context?, url: String?): Boolean {
        if (context == null || url == null || !url.startsWith("intent:")) {
            return false
        }
        // A malformed intent: URL throws URISyntaxException.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        // Only browsable activities may match, and any named component or selector is dropped, so
        // the URL can't pick the exact component to start.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        // Returns false instead of throwing when nothing can take the intent.
        if (intent.resolveActivity(context.packageManager) == null) {
            return false
        }
        context.startActivity(intent)
        return true
    }
}
