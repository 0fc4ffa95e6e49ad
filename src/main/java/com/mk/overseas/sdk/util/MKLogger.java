/*
 * Forwards the tag and message straight to android.util.Log, at info level and at error level.
 */
package com.mk.overseas.sdk.util;

import android.util.Log;

public class MKLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
