package com.mk.overseas.sdk.api;

/**
 * Asks the email bind screen to refresh after a password change.
 */
public interface OnRefreshEmailBindAccountUIListener {

    /**
     * Carries no data; the screen must read the account state itself.
     */
    void refreshUI();
}
