package com.mk.overseas.sdk.api;

/**
 * Result of a restore: the server's error code (0 ok), 10001 when the report failed.
 */
public interface OnGoogleSubsRecoverListener {

    /**
     * Any code other than 0 is a failure, 10001 included.
     */
    void OnRestoreCallback(int code);
}
