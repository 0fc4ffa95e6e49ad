/*
 * A Dialog that owns its own LifecycleRegistry and drives it from its window callbacks. onCreate
 * moves the registry to CREATED, attaching to the window moves it to STARTED, and detaching brings
 * it back through PAUSE and STOP. dismiss ends it in DESTROYED. The @OnLifecycleEvent handlers
 * copy the injected lifecycle's pause and resume into the registry, and only when the registry is
 * in a state that allows it. The same registry is handed to a ViewStackManager, and the back key
 * asks that stack first. show() copies the host Activity's window flags and immersive system UI
 * flags onto the dialog window before it appears.
 */
package com.navercorp.nng.android.sdk.ui.base

import nng.android.sdk.core.impl.NNGFactory
import nng.android.sdk.core.impl.UiRunnable
import nng.android.sdk.core.impl.util.Device
import app.keyboard.KeyboardDetector
import app.util.log.Logger

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager

import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

import com.navercorp.nng.android.sdk.R

/**
 * UI 구현 시 Dialog 구성을 위한 기본적인 Dialog 구현체
 * Activity와의 연계 및 생명주기 연계를 위해 [Lifecycle]을 관리하는 클래스
 * *
 * Base Dialog implementation to configure Dialog when implementing UI
 * A class that manages [Lifecycle] for Activity connection and life cycle connection
 *
 * @param lifecycle ui delegate에 주입된 생명주기
 */
abstract class BaseDialog(
    context: Context,
    private val lifecycle: Lifecycle,
    @StyleRes themeResId: Int
) : Dialog(context, themeResId),
    LifecycleOwner,
    LifecycleObserver,
    ViewStackManager.Listener,
    KeyboardDetector.OnKeyboardVisibilityChangeListener {

    /**
     * Created with the dialog as owner and returned by getLifecycle, so anything observing the
     * dialog sees these events rather than the injected lifecycle.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    var viewStackManager: ViewStackManager

    protected val uiVisibilityHelper: KeyboardDetector

    init {
        Logger.create("BaseDialog")
        // The stack manager gets the dialog's own registry, so it follows the dialog's lifecycle
        // rather than the host's.
        viewStackManager = ViewStackManager(lifecycleRegistry)
        // Registers the dialog for onAdded/onPopped, which subclasses implement.
        viewStackManager.addListener(this@BaseDialog)
        // Only created here; a subclass must attach it to a view (PopupFrame does so in onCreate)
        // before visibility callbacks arrive.
        uiVisibilityHelper = KeyboardDetector()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ON_CREATE is handled before the initialization check, so the registry reaches CREATED
        // even when the method returns early.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // body runs on the UI thread, and not at all before NNGFactory is initialized
        val body: () -> Unit = {}
        if (!NNGFactory.initialized) {
            return
        }
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            NNGFactory.uiHandler.post(UiRunnable(body))
            return
        }
        body()
    }

    /**
     * Activity findActivity()
     *
     * Context 에서 Activity를 찾는데 사용된다. Context 래핑 여부에 따라 분류되며
     */
    protected fun findActivity(): Activity? {
        // Unwraps at most one level: an Activity reached through two nested wrappers yields null,
        // and so does a context with no Activity behind it.
        val context = context
        if (context is ContextThemeWrapper) {
            val contextThemeWrapper = context
            if (contextThemeWrapper.baseContext is Activity) {
                return contextThemeWrapper.baseContext as Activity
            }
        }

        if (context is ContextWrapper) {
            val contextWrapper = context
            if (contextWrapper.baseContext is Activity) {
                return contextWrapper.baseContext as Activity
            }
        }

        return if (context is Activity) {
            context
        } else null

    }

    /**
     * Dim Amount 설정
     *
     * @return 0 ~ 1 amount 값
     */
    protected open val dimAmount: Float
        get() = 0.7f

    override fun dismiss() {
        super.dismiss()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        NNGFactory.eventDispatcher.dispatch {}
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The dialog resumes on attach only if the host is already resumed; otherwise it stays
        // STARTED until onDelegateResume or a focus gain.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onBackPressed() {
        if (viewStackManager.goBack().not()) {
            super.onBackPressed()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDelegatePause() {
        // A registry that only reached STARTED is left alone, so a host pause before the dialog
        // resumed has no effect.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onDelegateResume() {
        // Before attach and after detach the registry sits at CREATED, so a host resume then is
        // ignored.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

            // Reapplies the host's current flags plus immersive-sticky, hide-navigation and
            // layout-stable, the same mix used in show().
            window?.also { dialogWindow ->
                findActivity()?.also { activity ->
                    var visibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    visibility = visibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    dialogWindow.decorView.systemUiVisibility = visibility
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        // ON_STOP always follows, so the registry is back at CREATED after every detach, whatever
        // the host's state.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus is treated like a host resume, which resumes the registry and restores
        // the immersive flags.
        if (hasFocus) {
            onDelegateResume()
        }
    }

    /**
     * All window setup runs only when both the window and an Activity are found; otherwise this is
     * a plain super.show().
     */
    override fun show() {
        window?.also { dialogWindow ->
            findActivity()?.also { activity ->
                val activityWindow = activity.window

                dialogWindow.attributes = dialogWindow.attributes.also { params ->
                    params.flags = activityWindow.attributes.flags or
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    params.dimAmount = dimAmount
                    params.windowAnimations = R.style.CustomDialog_Animation
                }


                if (Device.hasNavigationBar()) {
                    dialogWindow.navigationBarColor = Color.TRANSPARENT
                }

                dialogWindow.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                )

                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                var visibility = activityWindow.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                visibility = visibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                // The window is added while non-focusable and cleared right after super.show();
                // without the clear the dialog could never take focus or keyboard input.
                dialogWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )

                dialogWindow.decorView.systemUiVisibility = visibility
            }
        }

        super.show()

        window?.also { dialogWindow ->
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }
}
