/*
 * Share outcome callbacks; only the failure callback carries a message string.
 */
package com.mk.overseas.sdk.api;

/**
 * Result of facebookShare.
 */
public interface OnShareStateListener {

    void shareSuccess();

    void shareCancel();

    void shareFail(String message);
}
