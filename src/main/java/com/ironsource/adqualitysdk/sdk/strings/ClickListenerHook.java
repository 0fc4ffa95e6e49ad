package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

/** Takes the place of the View.OnClickListener it wraps: the callback hears each call first, then the original listener gets it. */
final class ClickListenerHook implements View.OnClickListener {
    private final View.OnClickListener original;
    private final ClickHookCallback callback;

    interface ClickHookCallback {
        void onClick(View view);
    }

    ClickListenerHook(View.OnClickListener original, ClickHookCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs first, even when there is no original listener; if it throws, the
        // original never runs.
        callback.onClick(view);
        // A null original is allowed; the click then reaches only the callback.
        if (original != null) {
            original.onClick(view);
        }
    }
}
