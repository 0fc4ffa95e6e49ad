/*
 * Writes the SDK's messages to the Android log, with the level chosen by the method that is
 * called.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Log;

/** The SDK's log. */
final class Logger {
    private Logger() {
    }

    /**
     * Logs at INFO, the same as info.
     */
    static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs as an error when {@code error} is set. */
    static void log(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Adds the Throwable's stack trace to the log entry.
     */
    static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
