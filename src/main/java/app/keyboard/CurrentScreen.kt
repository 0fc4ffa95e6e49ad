package app.keyboard

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** The screen the SDK's UI is on; [initInstance] sets it up from the activity. */
class CurrentScreen private constructor(val context: Context) {

    /**
     * Looked up again on every read rather than cached.
     */
    private val display
        get() = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    /** The whole screen, system bars included. */
    fun screenSize() = Point().also { display.getRealSize(it) }

    /** The part of the screen apps draw in. */
    fun displaySize() = Point().also { display.getSize(it) }

    companion object {
        /**
         * Null until initInstance runs; each later call replaces the instance.
         */
        var instance: CurrentScreen? = null
            private set

        fun initInstance(context: Context) {
            // Holds the context as given, so an activity passed here stays referenced.
            instance = CurrentScreen(context)
        }
    }
}
