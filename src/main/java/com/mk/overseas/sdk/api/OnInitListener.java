/*
 * Three callbacks with no arguments: success, failure and app exit.
 */
package com.mk.overseas.sdk.api;

/**
 * Result of initMKOverseasSDK.
 */
public interface OnInitListener {

    void initSuccess();

    void initFail();

    void exitAppCallBack();
}
