package com.navercorp.nng.android.sdk.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The frame's page indicator; the layout gives its look. */
class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs)
