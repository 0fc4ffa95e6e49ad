package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/** Takes the place of the MediaPlayer.OnPreparedListener it wraps: the callback hears each call first, then the original listener gets it. */
final class PreparedListenerHook implements MediaPlayer.OnPreparedListener {
    private final MediaPlayer.OnPreparedListener original;
    private final PreparedHookCallback callback;

    interface PreparedHookCallback {
        void onPrepared(MediaPlayer player);
    }

    PreparedListenerHook(MediaPlayer.OnPreparedListener original, PreparedHookCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // If the callback throws, the original listener is not called.
        callback.onPrepared(player);
        // A null original is allowed; the hook then only feeds the callback.
        if (original != null) {
            original.onPrepared(player);
        }
    }
}
