/*
 * Success passes the time as a string; failure passes nothing.
 */
package com.mk.overseas.sdk.api;

/**
 * Result of getServerTime.
 */
public interface OnTimeListener {

    void getTimeSuccess(String time);

    void getTimeFail();
}
