package com.u8.sdk.ad;

/**
 * The end of a store review.
 */
public interface OnGoogleCommentListener {
    /**
     * Neither call carries detail, so the game learns only the outcome.
     */
    void googleCommentSuceess();

    void googleCommentFail();
}
