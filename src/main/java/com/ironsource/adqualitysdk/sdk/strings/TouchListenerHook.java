package com.ironsource.adqualitysdk.sdk.strings;

import android.view.MotionEvent;
import android.view.View;

/** Takes the place of the View.OnTouchListener it wraps: the callback hears each call first, then the original listener gets it. */
final class TouchListenerHook implements View.OnTouchListener {
    private final View.OnTouchListener original;
    private final TouchHookCallback callback;

    interface TouchHookCallback {
        void onTouch(View view, MotionEvent event);
    }

    TouchListenerHook(View.OnTouchListener original, TouchHookCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The callback's view of the event cannot consume it.
        callback.onTouch(view, event);
        // Without an original the touch counts as unhandled, so the view's own handling continues.
        return original != null && original.onTouch(view, event);
    }
}
