/*
 * A framed popup dialog. onCreate inflates its layout, sends the back button through onBackPressed
 * so the view stack pops first, and wires close to dismiss. Back-button and indicator visibility
 * are recomputed on every stack push or pop and on every page start. The keyboard detector is
 * attached to the root view, so the immersive flags come back when the keyboard closes.
 */
package com.navercorp.nng.android.sdk.ui.base

import nng.android.sdk.core.impl.ui.web.WebViewWatcher

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle

import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.ui.custom.IndicatorView

/**
 * [BaseDialog] 기반의 Dialog 형태의 Frame 구성 클래스
 * *
 * Frame type configuration class in Dialog form, based on [BaseDialog]
 */
internal class PopupFrame(
    context: Context,
    lifecycle: Lifecycle,
    @StyleRes themeResId: Int
) : BaseDialog(context, lifecycle, themeResId), WebViewWatcher.Listener {


    /**
     * Assigned in onCreate; any stack or page callback that arrives before it would touch these
     * fields uninitialized and throw.
     */
    private lateinit var contentView: FrameLayout
    private lateinit var backButton: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var indicator: IndicatorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nng_popup_frame)

        // Must come after setContentView so that R.id.root exists.
        uiVisibilityHelper.attach(findViewById(R.id.root), this)

        contentView = findViewById(R.id.content_view)
        backButton = findViewById(R.id.back_btn)
        closeButton = findViewById(R.id.close_btn)
        indicator = findViewById(R.id.indicator)

        // The dialog closes only when the view stack reports it cannot go back.
        backButton.setOnClickListener {
            onBackPressed()
        }

        closeButton.setOnClickListener {
            dismiss()
        }

    }

    override fun onKeyboardVisibilityChanged(
        isOpen: Boolean,
        windowScreenHeight: Int,
        statusBarHeight: Int,
        naviBarHeight: Int,
        anchorViewTop: Int
    ) {
        // Only the closing case acts; the size arguments are not used.
        if (isOpen.not()) {
            window?.also { dialogWindow ->
                findActivity()?.also { activity ->
                    var visibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    visibility = visibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    dialogWindow.decorView.systemUiVisibility = visibility
                }
            }
        }
    }

    override fun onPageStarted(webView: WebView, url: String) {
        updateNavigationButtons()
    }

    override fun onPageFinished(webView: WebView, url: String) {
    }

    override fun onPageError(view: WebView, statusCode: Int, isHttpError: Boolean) {
    }

    override fun onAdded(stackRecord: ViewStackManager.StackRecord, currentStackSize: Int) {
        updateNavigationButtons()
    }

    override fun onPopped(stackRecord: ViewStackManager.StackRecord, currentStackSize: Int) {
        updateNavigationButtons()
    }

    private fun updateNavigationButtons() {
        // An empty stack, or a top record without a navigator, leaves both views at their previous
        // visibility.
        val currentStack = viewStackManager.current() ?: return
        val stackNavigator = currentStack.navigator ?: return
        if (viewStackManager.isBackAvailable()) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }
        if (stackNavigator.hasIndicator()) {
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.GONE
        }
    }
}
