package com.mk.overseas.sdk.api;

/**
 * Asks the bind-account screen to show a new binding.
 */
public interface OnRefreshBindAccountUIListener {

    /**
     * Carries no data; the screen must read the new binding itself.
     */
    void refreshUI();
}
