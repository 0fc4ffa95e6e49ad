package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/** Takes the place of the MediaPlayer.OnSeekCompleteListener it wraps: the callback hears each call first, then the original listener gets it. */
final class SeekListenerHook implements MediaPlayer.OnSeekCompleteListener {
    private final MediaPlayer.OnSeekCompleteListener original;
    private final SeekHookCallback callback;

    interface SeekHookCallback {
        void onSeekComplete(MediaPlayer player);
    }

    SeekListenerHook(MediaPlayer.OnSeekCompleteListener original, SeekHookCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        // If the callback throws, the original listener is not called.
        callback.onSeekComplete(player);
        // A null original is allowed; the hook then only feeds the callback.
        if (original != null) {
            original.onSeekComplete(player);
        }
    }
}
