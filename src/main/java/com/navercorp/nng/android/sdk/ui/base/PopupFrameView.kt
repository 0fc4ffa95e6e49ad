/*
 * A PopupWindow that, after showAtLocation, copies the parent Activity's system UI visibility onto
 * its content view. It adds immersive-sticky, layout-stable and hide-navigation, and records that
 * it was shown.
 */
package com.navercorp.nng.android.sdk.ui.base

import nng.android.sdk.core.impl.NNGFactory
import nng.android.sdk.core.impl.ui.web.WebViewWatcher

import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * UI의 Popup 형태 구성을 위한 기본적인 구현체
 *
 * [PopupWindow]를 이용하여 기본적인 형태를 구성하며 [LifecycleObserver], [LifecycleOwner]를
 * 정의하여 생명주기 연계성을 갖고 있다.
 */
class PopupFrameView : PopupWindow(),
    LifecycleOwner, LifecycleObserver,
    ViewStackManager.Listener, WebViewWatcher.Listener {

    /**
     * Set only in showAtLocation and never reset here, so it reads true after the first show.
     */
    var shown: Boolean = false
        private set

    override fun getLifecycle(): Lifecycle = throw NullPointerException()

    override fun dismiss() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        throw NullPointerException()
    }

    private fun applySystemUiFlags(view: View) {
        // Requires NNGFactory.parentActivity and its window; if either is null, the !! throws
        // NullPointerException.
        val decorView = NNGFactory.parentActivity?.window?.decorView!!
        val visibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        view.systemUiVisibility = visibility
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Runs after the window is shown; if it throws, shown stays false.
        applySystemUiFlags(contentView)
        shown = true
    }

    override fun onAdded(stackRecord: ViewStackManager.StackRecord, currentStackSize: Int) {
        throw NullPointerException()
    }

    override fun onPopped(stackRecord: ViewStackManager.StackRecord, currentStackSize: Int) {
        throw NullPointerException()
    }

    override fun onPageStarted(webView: WebView, url: String) {
        throw NullPointerException()
    }

    override fun onPageFinished(webView: WebView, url: String) {
    }

    override fun onPageError(view: WebView, statusCode: Int, isHttpError: Boolean) {
    }
}
