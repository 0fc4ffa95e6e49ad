package com.navercorp.nng.android.sdk.upload

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.core.NngSdk
import app.posting.data.PhotoPostingData
import app.posting.data.PostingData
import app.posting.data.PostingPhase
import app.posting.upload.PhotoUploadTask
import app.posting.upload.StepwiseTask
import app.util.log.Logger
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import java.util.concurrent.Executors

/**
 * Runs a post's steps. A client binds and hands the post to [post]; each applicable task enters
 * its phase and works on a background thread, and reports back here.
 */
class NNGStepwiseTaskService : Service() {

    private val logger = Logger.create("NNGStepwiseTaskService")
    /**
     * A single thread, so background work runs one task at a time in the order it was queued.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Kept so onDestroy can clear each task's service.
     */
    private val tasks = ArrayList<StepwiseTask>()

    inner class LocalBinder : Binder() {
        val service get() = this@NNGStepwiseTaskService
    }

    override fun onCreate() {
        super.onCreate()
        NngSdk.initialize(this)
    }

    override fun onBind(intent: Intent): IBinder = LocalBinder()

    fun post(data: PostingData) {
        val steps = listOf<StepwiseTask>(PhotoUploadTask(this, PostingPhase.PHOTO_UPLOAD))
        tasks.addAll(steps)
        for (task in steps) {
            if (task.isApplicable(data)) {
                // The post's phase names the task before the task starts or is queued.
                data.postingPhase = task.postingPhase
                task.notifyStart()
                executor.execute { task.doInBackground(data) }
            }
        }
    }

    fun onTaskStarted(data: PostingData) {
        logger.log("started %s", data.postingPhase)
    }

    /** Each photo reports here; the post is done once none is left on the device. */
    fun onTaskCompleted(data: PostingData) {
        // A post that is not a photo post, or has no photo left as a device Uri, is done at once;
        // any PhotoUriContent left keeps it open.
        if ((data as? PhotoPostingData)?.photos?.values?.any { it is PhotoUriContent } != true) {
            data.postingPhase = PostingPhase.DONE
        }
    }

    fun onTaskFailed(data: PostingData, message: String) {
        logger.log("failed: %s", message)
        data.postingPhase = PostingPhase.FAILED
    }

    override fun onDestroy() {
        // Tasks lose their service before the executor stops; shutdown lets queued work finish but
        // takes no new work.
        tasks.forEach { it.service = null }
        executor.shutdown()
        super.onDestroy()
    }
}
