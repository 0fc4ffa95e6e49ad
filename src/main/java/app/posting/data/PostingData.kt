package app.posting.data

/** A post on its way through NNGStepwiseTaskService. */
open class PostingData {
    /**
     * Volatile so that a phase set on one thread is seen by the others.
     */
    @Volatile
    var postingPhase = PostingPhase.READY
}
