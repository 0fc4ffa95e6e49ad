package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Log;

/** Where the SDK's own failures, and those its injected scripts report, are told. */
final class CrashReporter {
    private CrashReporter() {
    }

    /** {@code fatal} marks a failure that stops the part that had it. */
    static void report(String tag, String message, Throwable error, boolean fatal) {
        // Logged at ERROR only when fatal, otherwise at WARN; the message, a newline, then the
        // stack trace.
        Log.println(fatal ? Log.ERROR : Log.WARN, tag, message + '\n' + Log.getStackTraceString(error));
    }

    static void reportFromJs(String tag, String message, String stack, String url) {
        // Always WARN: a script's report never counts as fatal here.
        Log.w(tag, message + " (" + url + ")\n" + stack);
    }
}
