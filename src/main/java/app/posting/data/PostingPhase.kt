package app.posting.data

/** How far a post got in NNGStepwiseTaskService; CANCEL drops what is still under way. */
enum class PostingPhase {
    /**
     * Posts start at READY, the default in PostingData.
     */
    READY, PHOTO_UPLOAD, DONE, FAILED, CANCEL
}
