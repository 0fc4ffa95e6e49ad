/*
 * Defines the callbacks through which MainActivity hands SDK results back to the game: init,
 * login, logout, pay, share, product list, FAQ count, Firebase token and reward-ad outcome.
 */
package com.pelvovex.u8;

public interface U8Proxy {
    void OnInitResultInternal(int code, String message);
    void OnPayResultInternal(int code, String data);
    void OnShareResultInternal(int code, String data);
    void OnAccountLoginSuccessInternal(String sdkUserId, String token, String username, Boolean showLogout);
    void OnAccountLoginFailedInternal(int code);
    void OnLogoutInternal();
    void OnProductListInternal(String purchases);
    void OnFaqPushCountInternal(int count);
    void OnFirebaseTokenInternal(String firebaseToken);
    void OnAdResultInternal(int code);
}
