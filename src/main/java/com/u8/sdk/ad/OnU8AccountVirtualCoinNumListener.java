package com.u8.sdk.ad;

/**
 * The account's virtual coin balance.
 */
public interface OnU8AccountVirtualCoinNumListener {
    /**
     * The balance arrives as text rather than a number, and a failure gives no reason.
     */
    void getAccountVirtualCoinNumSuccess(String coinNum);

    void getAccountVirtualCoinNumFail();
}
