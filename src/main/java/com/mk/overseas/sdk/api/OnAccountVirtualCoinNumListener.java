package com.mk.overseas.sdk.api;

/**
 * Result of getAccountVirtualCoinNum; success carries the coin fields as a JSON string.
 */
public interface OnAccountVirtualCoinNumListener {

    /**
     * event is JSON text, not a parsed object.
     */
    void getAccountVirtualCoinNumSuccess(String event);

    /**
     * Carries no reason; the cause of the failure is not passed on.
     */
    void getAccountVirtualCoinNumFail();
}
