package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/** Takes the place of the MediaPlayer.OnInfoListener it wraps: the callback hears each call first, then the original listener gets it. */
final class InfoListenerHook implements MediaPlayer.OnInfoListener {
    private final MediaPlayer.OnInfoListener original;
    private final InfoHookCallback callback;

    interface InfoHookCallback {
        void onInfo(MediaPlayer player, int what, int extra);
    }

    InfoListenerHook(MediaPlayer.OnInfoListener original, InfoHookCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        // The callback runs first, even with no original listener; its outcome does not change the
        // result.
        callback.onInfo(player, what, extra);
        // True only when an original listener exists and reports the info handled; false
        // otherwise.
        return original != null && original.onInfo(player, what, extra);
    }
}
