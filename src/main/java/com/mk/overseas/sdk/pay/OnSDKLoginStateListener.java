/*
 * Callback reporting a login result, with data and signature on success.
 */
package com.mk.overseas.sdk.pay;

public interface OnSDKLoginStateListener {

    void loginSuccess(String data, String signature);

    void loginFail();
}
