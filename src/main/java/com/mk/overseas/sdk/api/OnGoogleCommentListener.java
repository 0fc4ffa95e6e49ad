/*
 * Two callbacks, one for success and one for failure, neither with details.
 */
package com.mk.overseas.sdk.api;

/**
 * Result of goCommentActivity.
 */
public interface OnGoogleCommentListener {

    void googleCommentSuceess();

    void googleCommentFail();
}
