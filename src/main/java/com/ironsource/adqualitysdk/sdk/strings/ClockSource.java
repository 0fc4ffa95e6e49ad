package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;

/** The clock scripts measure with. */
final class ClockSource {
    private ClockSource() {
    }

    static long getTime() {
        // Milliseconds since boot, deep sleep included; setting the wall clock does not change it,
        // so differences between two readings stay valid.
        return SystemClock.elapsedRealtime();
    }
}
