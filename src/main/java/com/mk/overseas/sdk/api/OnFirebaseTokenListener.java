package com.mk.overseas.sdk.api;

/**
 * Push token and received push messages (title and body as a JSON string).
 */
public interface OnFirebaseTokenListener {

    /**
     * fcmToken arrives as a plain string, not JSON, unlike pushMsg.
     */
    void firebaseToken(String fcmToken);

    void firebasePushMsg(String pushMsg);
}
