package nng.android.sdk.core.impl

/** A block posted to the UI thread. */
class UiRunnable(private val body: () -> Unit) : Runnable {
    /**
     * The block runs on whichever thread calls run, and posting decides which thread that is.
     */
    override fun run() = body()
}
