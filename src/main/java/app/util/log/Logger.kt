package app.util.log

import android.util.Log

/** Writes one tag's messages to the log; formatted messages use [String.format]. */
class Logger private constructor(private val tag: String) {

    /**
     * Failures are logged at warn level; formatted messages at debug.
     */
    fun log(message: String?, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }

    fun log(throwable: Throwable) {
        Log.w(tag, throwable)
    }

    fun log(format: String?, vararg args: Any?) {
        // A null format logs an empty message; a format that doesn't fit its args throws here.
        Log.d(tag, String.format(format ?: "", *args))
    }

    companion object {
        @JvmStatic
        fun create(tag: String) = Logger(tag)
    }
}
