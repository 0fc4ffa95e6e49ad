package nng.android.sdk.core.impl

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** The SDK UI's shared state, set up by [init] with the activity the UI opens over. */
object NNGFactory {

    var initialized = false
        private set

    /**
     * It is lateinit, so a dispatch before init throws UninitializedPropertyAccessException.
     */
    lateinit var uiHandler: Handler
        private set

    var parentActivity: Activity? = null
        private set

    val eventDispatcher = EventDispatcher()

    fun init(activity: Activity) {
        parentActivity = activity
        uiHandler = Handler(Looper.getMainLooper())
        // initialized is set last, once the activity and handler are in place.
        initialized = true
    }

    /** Runs events in turn on the UI thread. */
    class EventDispatcher {
        fun dispatch(event: () -> Unit) {
            uiHandler.post(UiRunnable(event))
        }
    }
}
