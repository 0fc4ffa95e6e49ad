package com.mk.overseas.sdk.api;

/**
 * Tells the code screen that a verification code was sent.
 */
public interface OnRefreshPhoneCodeUIListener {

    /**
     * Carries no data; the screen starts its own follow-up, such as a countdown.
     */
    void refreshUI();
}
