package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/** Takes the place of the MediaPlayer.OnCompletionListener it wraps: the callback hears each call first, then the original listener gets it. */
final class CompletionListenerHook implements MediaPlayer.OnCompletionListener {
    private final MediaPlayer.OnCompletionListener original;
    private final CompletionHookCallback callback;

    interface CompletionHookCallback {
        void onCompletion(MediaPlayer player);
    }

    CompletionListenerHook(MediaPlayer.OnCompletionListener original, CompletionHookCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // The callback runs first; if it throws, the original listener is not called.
        callback.onCompletion(player);
        // A null original is allowed; completion then reaches only the callback.
        if (original != null) {
            original.onCompletion(player);
        }
    }
}
