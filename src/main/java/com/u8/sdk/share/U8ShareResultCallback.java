/*
 * Share result codes, the completion callback, and a managed-callback query that implementations
 * answer.
 */
package com.u8.sdk.share;

public interface U8ShareResultCallback {

    int RESULT_SUCCESS = 0;
    int RESULT_FAILED = 1;
    int RESULT_CANCEL = 2;

    void onShareCompleted(int retCode, String msg);

    boolean hasManagedCallback();
}
