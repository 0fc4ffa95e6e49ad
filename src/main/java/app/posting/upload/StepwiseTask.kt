package app.posting.upload

import app.posting.data.PostingData
import app.posting.data.PostingPhase
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService

/**
 * One step of a post, run by [NNGStepwiseTaskService] in its phase: isApplicable takes the data,
 * notifyStart reports the start and doInBackground runs off the main thread.
 */
abstract class StepwiseTask(service: NNGStepwiseTaskService, val postingPhase: PostingPhase) {

    /** The service that hears how the task goes; null once the service is destroyed. */
    var service: NNGStepwiseTaskService? = service

    /**
     * Not set by the constructor; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: PostingData

    abstract fun isApplicable(data: PostingData): Boolean

    abstract fun notifyStart()

    /**
     * Runs off the main thread, so it must not touch views.
     */
    abstract fun doInBackground(vararg params: PostingData): PostingData
}
