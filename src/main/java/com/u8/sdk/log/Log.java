package com.u8.sdk.log;

/**
 * The U8 SDK's log, written to Android's log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    /**
     * The throwable's stack trace is written to the log along with the message.
     */
    public static void e(String tag, String msg, Throwable e) {
        android.util.Log.e(tag, msg, e);
    }
}
