/*
 * Checks the web frame that NNGLink opens, under Robolectric. Start calls stack WebView pages into
 * the dialog's content view. The back button pops the top page, and the close button dismisses the
 * dialog and clears DialogHolder.currentDialog. The second test calls the shown page's
 * WebViewClient directly to see which URLs leave the frame as activity starts and that a logout
 * URL closes it. The teardown dismisses any open dialog, so a later test starts with none.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.DialogHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NNGLinkTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Pages are the content view's children in stacking order, so index 0 is the first page
     * opened. The !! throws when no dialog is open.
     */
    private fun page(index: Int) =
        DialogHolder.currentDialog!!.findViewById<FrameLayout>(R.id.content_view).getChildAt(index) as WebView

    @After
    fun closeFrame() {
        // The safe call covers a test that already closed the frame. Idling afterwards lets the
        // dismissal's posted work finish before the next test.
        DialogHolder.currentDialog?.dismiss()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun startsOpenPagesInTheFrameWhereBackPopsAndCloseDismisses() {
        NNGLink.initModule(activity, "cafe1", null, null)
        NNGLink.startHome(activity)
        NNGLink.startBoard(activity, 7)
        // Runs any work the start calls posted to the main looper before the frame is read.
        shadowOf(getMainLooper()).idle()
        val frame = DialogHolder.currentDialog!!
        val base = activity.getString(R.string.nng_web_base_url)
        assertTrue(frame.isShowing)
        // A page URL is the base URL plus the cafe id given to initModule. Board 7 becomes
        // cafe1/board/7.
        assertEquals(base + "cafe1", shadowOf(page(0)).lastLoadedUrl)
        assertEquals(base + "cafe1/board/7", shadowOf(page(1)).lastLoadedUrl)
        val back = frame.findViewById<View>(R.id.back_btn)
        // With two pages stacked, the back button and indicator show. After one pop, the stack
        // holds one page, the back button hides and the first page is visible again.
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.indicator).visibility)

        back.performClick()
        assertEquals(1, frame.viewStackManager.viewStack.size)
        assertEquals(View.GONE, back.visibility)
        assertEquals(View.VISIBLE, page(0).visibility)

        frame.findViewById<View>(R.id.close_btn).performClick()
        // Idled so the dismissal has run before the frame and the holder are checked.
        shadowOf(getMainLooper()).idle()
        assertFalse(frame.isShowing)
        assertNull(DialogHolder.currentDialog)
    }

    @Test
    fun pluginsRouteOutsideTelAndLogoutUrls() {
        // The sorry page serves only for its WebView. A true return from shouldOverrideUrlLoading
        // means the WebView does not load the URL itself.
        NNGLink.startSorry(activity)
        val web = page(0)
        val client = shadowOf(web).webViewClient
        val started = shadowOf(activity)

        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/a"))
        assertEquals(Uri.parse("https://example.com/a"), started.nextStartedActivity.data)

        // Telephony is switched on first. The tel: URL must then come out as a started activity
        // carrying the same data.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:0123"))
        assertEquals("tel:0123", started.nextStartedActivity.dataString)

        val app = ComponentName("com.example.app", "com.example.app.Main")
        shadowOf(activity.packageManager).addActivityIfNotPresent(app)
        shadowOf(activity.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("myapp")
        })
        assertTrue(client.shouldOverrideUrlLoading(web, "intent://open#Intent;scheme=myapp;package=com.example.app;end"))
        assertEquals("com.example.app myapp://open", started.nextStartedActivity.let { it.`package` + " " + it.dataString })
        // The intent: URL started exactly one activity: none is left after it.
        assertNull(started.nextStartedActivity)

        val frame = DialogHolder.currentDialog!!
        assertTrue(frame.isShowing)
        // The logout fragment on the community URL closes the frame.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://game.naver.com/community#logout"))
        assertFalse(frame.isShowing)
    }
}
