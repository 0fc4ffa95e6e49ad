package app.core

import android.content.Context
import app.core.config.NngSdkConfig
import app.core.config.NngSdkEnvironment

/**
 * The community SDK's process-wide state: the application context and the config that
 * NNGLink.initModule fills.
 */
object NngSdk {

    /**
     * Null until initialize runs; context() throws until then.
     */
    private var appContext: Context? = null

    val config = NngSdkConfig()

    private val uploadTrackerHolder = UploadTrackerHolder()

    fun initialize(context: Context) {
        // Keeps the application context, not the caller's, so an activity passed here isn't held
        // for the life of the process.
        appContext = context.applicationContext
    }

    /** The application context; the SDK must have been initialized. */
    fun context(): Context = appContext ?: throw IllegalStateException("NngSdk is not initialized")

    fun getUploadTrackerHolder(): UploadTrackerHolder = uploadTrackerHolder

    /** Keeps the environment whose servers the current upload goes to. */
    class UploadTrackerHolder {
        private var environment: NngSdkEnvironment? = null

        fun setEnvironment(environment: NngSdkEnvironment) {
            this.environment = environment
        }
    }
}
