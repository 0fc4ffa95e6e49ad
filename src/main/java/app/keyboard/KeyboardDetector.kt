/*
 * Watches layout passes of an anchor view to decide whether the soft keyboard is open, by
 * comparing the screen height with the bottom of the window's visible frame. attach must run
 * first, because it sets the lateinit anchorView and listener before registering layoutListener.
 * Each open measurement is saved to PreferenceStore under a per-orientation key. getKeyboardHeight
 * reads that value back and falls back to defaultKeyboardHeight. The listener fires only when the
 * open state flips.
 */
package app.keyboard

import app.util.log.Logger
import app.preference.PreferenceStore
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardDetector {
    interface OnKeyboardVisibilityChangeListener {
        fun onKeyboardVisibilityChanged(
            open: Boolean, windowScreenHeight: Int,
            statusBarHeight: Int, bottomNavigationBarHeight: Int,
            anchorLocationY: Int
        )
    }

    val logger = Logger.create("KeyboardDetector")
    lateinit var listener: OnKeyboardVisibilityChangeListener
    var keyboardVisible = false
    var layoutChangeCount = 0
    /**
     * Null until attach sets it from displaySize(); each layout pass replaces it with
     * screenSize(), and while it is null defaultKeyboardHeight returns fixed values.
     */
    var screenSize: Point? = null
    lateinit var anchorView: View
    val anchorLocation = IntArray(2)

    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            layoutChangeCount++
            val screen = CurrentScreen.instance
                ?: throw IllegalStateException("Not Initialized. Call CurrentScreen.initInstance() first")
            screenSize = screen.screenSize()
            val rect = Rect()
            anchorView.getWindowVisibleDisplayFrame(rect)
            // Height hidden below the visible frame: a screen height of 2000 with a visible bottom
            // of 1200 gives 800, so the keyboard counts as open.
            val keyboardHeight = screenSize!!.y - rect.bottom
            //화면 아래가 300px 넘게 가려지면 키보드가 열린 것으로 본다
            val visible = keyboardHeight > 300
            // Only open measurements are stored, so closing the keyboard keeps the last known
            // height for this orientation.
            if (visible) {
                if (isLandscape) {
                    val store = PreferenceStore()
                    store.put(store.landscapeKey, keyboardHeight)
                } else {
                    val store = PreferenceStore()
                    store.put(store.portraitKey, keyboardHeight)
                }
            }
            logger.log("KeyBoardDetector KeyboardHeight=%s,landscape=%s, open=%s",
                getKeyboardHeight(this@KeyboardDetector),isLandscape,visible )
            if (keyboardVisible != visible) {
                keyboardVisible = visible
                anchorView.getLocationInWindow(anchorLocation)
                val currentScreen = CurrentScreen.instance
                    ?: throw IllegalStateException("Not Initialized. Call CurrentScreen.initInstance() first")
                val resources = currentScreen.context.resources
                // A missing dimen identifier comes back as 0, and the bar height is then reported
                // as 0.
                val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // Window height is the screen height minus the stored keyboard height, e.g. 2000 -
                // 800 = 1200. On closing, the last stored height is still subtracted, not 0.
                listener.onKeyboardVisibilityChanged(
                    visible,
                    currentScreen.screenSize().y - getKeyboardHeight(this@KeyboardDetector),
                    if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0,
                    if (navigationBarId > 0) resources.getDimensionPixelSize(navigationBarId) else 0,
                    anchorLocation[1]
                )

            }

            keyboardVisible = visible
        }

    }

    val isLandscape: Boolean
        get() = anchorView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun attach(anchorView: View, listener: OnKeyboardVisibilityChangeListener) {
        this.anchorView = anchorView
        anchorView.getLocationInWindow(anchorLocation)
        this.listener = listener
        val currentScreen = CurrentScreen.instance
            ?: throw IllegalStateException("Not Initialized. Call CurrentScreen.initInstance() first")
        screenSize = currentScreen.displaySize()
        this.anchorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Half of one screen side, the longer side in portrait and the shorter in landscape: 1080x2000
     * gives 1000 in portrait and 540 in landscape.
     */
    val defaultKeyboardHeight: Int
        get() {
            if (screenSize != null) {
                var TallerSize: Int
                TallerSize = if (isLandscape) {
                    if (screenSize!!.x >= screenSize!!.y) screenSize!!.y else screenSize!!.x
                } else {
                    if (screenSize!!.x <= screenSize!!.y) screenSize!!.y else screenSize!!.x
                }
                return TallerSize / 2
            }

            return if (isLandscape) 480 else 640
        }

    companion object {
        @JvmStatic
        fun getKeyboardHeight(detector: KeyboardDetector): Int {
            return if (detector.isLandscape) {
                val store = PreferenceStore()
                val pref: Int = store.get(store.landscapeKey, 0) as Int
                if (pref <= 0) detector.defaultKeyboardHeight else pref
            } else {
                val store = PreferenceStore()
                val pref: Int = store.get(store.portraitKey, 0) as Int
                if (pref <= 0) detector.defaultKeyboardHeight else pref

            }
        }
    }
}
