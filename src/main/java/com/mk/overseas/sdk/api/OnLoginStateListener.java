/*
 * Login success carries login data and a visitor flag; bind success carries a login type.
 */
package com.mk.overseas.sdk.api;

/**
 * Login, bind and account-switch results.
 */
public interface OnLoginStateListener {

    void loginSuccess(String loginData, Boolean isVisitor);

    void loginFail();

    void bindSuccess(int thirdLoginType);

    void switchLoginSuccess(String loginData);
}
