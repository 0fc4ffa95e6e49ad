package app.posting.upload

/** Where a request made for a task reports its failure: to the task's service. */
class DecoderState(val task: StepwiseTask) {

    fun onError(exception: Throwable) {
        // Does nothing once the service is gone; without a message, the exception's toString is
        // reported.
        task.service?.onTaskFailed(task.data, exception.message ?: exception.toString())
    }
}
