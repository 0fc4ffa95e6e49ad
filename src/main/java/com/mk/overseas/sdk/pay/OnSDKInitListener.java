/*
 * Callback reporting whether an SDK initialization succeeded or failed.
 */
package com.mk.overseas.sdk.pay;

public interface OnSDKInitListener {

    void initSuccess();

    void initFail();
}
