package com.u8.sdk.ad;

/**
 * Firebase's push token and messages for the game.
 */
public interface OnFirebasePushListener {
    /**
     * The token and each message come as plain strings, each by its own call.
     */
    void firebaseToken(String firebaseToken);

    void firebasePushMsg(String pushMsg);
}
