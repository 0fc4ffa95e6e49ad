/*
 * Opens community pages in a popup over the game. initModule stores the cafe id, the app's version
 * name and one client id and secret into NngSdk.config. Each start call reruns the SDK setups,
 * then either reuses the showing PopupFrame held in DialogHolder or opens a new one. It then
 * pushes a WebPage for the base URL, cafe id and path onto that frame's view stack. open ties the
 * frame to a lifecycle and clears DialogHolder when the frame is dismissed. That lifecycle is
 * either the activity's own or one tracked by ActivityLifecycle.
 */
package com.navercorp.nng.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.DialogHolder
import app.core.NngSdk
import app.core.config.NngSdkEnvironment
import app.keyboard.CurrentScreen
import com.navercorp.nng.android.sdk.ui.base.PopupFrame
import nng.android.sdk.core.impl.NNGFactory
import nng.android.sdk.core.impl.ui.web.WebPage

/**
 * The community SDK's entry. initModule fills the config; each start opens its community page in
 * the popup frame, on top of the frame's stack when one is already showing. Page addresses are the
 * config's web base address, the cafe id and the entry's path.
 */
object NNGLink {

    @JvmStatic
    fun initModule(activity: Activity, cafeId: String?, clientId: String?, clientSecret: String?) {
        NngSdk.initialize(activity)
        // A null cafe id, client id or secret is stored as "" rather than null.
        NngSdk.config.cafeId = cafeId ?: ""
        // A null versionName is also stored as "".
        NngSdk.config.clientVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        // Both environments use the same client.
        for (environment in NngSdkEnvironment.values()) {
            NngSdk.config.environmentConfig(environment).clientId = clientId ?: ""
            NngSdk.config.environmentConfig(environment).clientSecret = clientSecret ?: ""
        }
    }

    @JvmStatic
    fun startHome(activity: Activity) = start(activity, "")

    @JvmStatic
    fun startSorry(activity: Activity) = start(activity, "/sorry")

    @JvmStatic
    fun startBoard(activity: Activity, boardId: Int) = start(activity, "/board/$boardId")

    private fun start(activity: Activity, path: String) {
        NngSdk.initialize(activity)
        NNGFactory.init(activity)
        CurrentScreen.initInstance(activity)
        // A frame is reused only when DialogHolder holds a PopupFrame that is still showing. Null,
        // another dialog type or a dismissed frame all lead to open(). Example: calling startHome
        // and then startBoard(activity, 7) while the popup shows pushes the board page on top of
        // home in the same frame.
        val frame = (DialogHolder.currentDialog as? PopupFrame)?.takeIf { it.isShowing } ?: open(activity)
        // For startBoard(activity, 7) the address is webBaseUrl + cafeId + "/board/7". startHome
        // adds no path at all.
        val page = WebPage(activity, frame, NngSdk.config.webBaseUrl + NngSdk.config.cafeId + path)
        frame.viewStackManager.pushView(frame.findViewById<FrameLayout>(R.id.content_view), page.record())
    }

    private fun open(activity: Activity): PopupFrame {
        // An activity that is a LifecycleOwner provides its own lifecycle. Any other activity gets
        // an ActivityLifecycle built from the application's activity callbacks.
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle ?: ActivityLifecycle(activity).lifecycle
        val frame = PopupFrame(activity, lifecycle, R.style.NngPopupFrameTheme)
        // Dismissing the frame undoes both registrations made below. A later start then finds no
        // frame and opens a new one.
        frame.setOnDismissListener {
            lifecycle.removeObserver(frame)
            DialogHolder.currentDialog = null
        }
        frame.show()
        // LifecycleRegistry replays events up to the current state when an observer is added, so
        // the frame catches up with the lifecycle right after show().
        lifecycle.addObserver(frame)
        DialogHolder.currentDialog = frame
        return frame
    }

    /** The lifecycle of an activity that has none, followed through the activity callbacks. */
    private class ActivityLifecycle(private val activity: Activity) : LifecycleOwner,
        Application.ActivityLifecycleCallbacks {

        /**
         * The registry holds the state that observers such as the popup frame see; only on()
         * changes it after init.
         */
        private val registry = LifecycleRegistry(this)

        init {
            // The start calls come from the activity on screen.
            registry.currentState = Lifecycle.State.RESUMED
            // The application reports callbacks for all of its activities, so on() filters them
            // down to the wrapped activity.
            activity.application.registerActivityLifecycleCallbacks(this)
        }

        override fun getLifecycle(): Lifecycle = registry

        private fun on(activity: Activity, event: Lifecycle.Event) {
            // Callbacks for other activities are ignored. Only the wrapped activity moves the
            // registry.
            if (activity === this.activity) {
                registry.handleLifecycleEvent(event)
            }
        }

        override fun onActivityStarted(activity: Activity) = on(activity, Lifecycle.Event.ON_START)

        override fun onActivityResumed(activity: Activity) = on(activity, Lifecycle.Event.ON_RESUME)

        override fun onActivityPaused(activity: Activity) = on(activity, Lifecycle.Event.ON_PAUSE)

        override fun onActivityStopped(activity: Activity) = on(activity, Lifecycle.Event.ON_STOP)

        /**
         * ON_DESTROY is delivered first, then the callbacks are unregistered. After that the
         * application no longer holds this object or the activity.
         */
        override fun onActivityDestroyed(activity: Activity) {
            on(activity, Lifecycle.Event.ON_DESTROY)
            if (activity === this.activity) {
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        /**
         * The created and save-state callbacks change nothing, because the registry already starts
         * at RESUMED in init.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
