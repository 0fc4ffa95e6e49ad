package com.mk.overseas.sdk.api;

/**
 * Result of a QooApp login (goQooAccountLoginActivity).
 */
public interface OnQooLoginListener {

    /**
     * Both arguments are strings; loginFail gives no reason for the failure.
     */
    void loginSuccess(String data, String signature);

    void loginFail();
}
