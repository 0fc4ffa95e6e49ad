package com.u8.sdk.platform;

/**
 * The answer of U8Platform.getUserInfo.
 */
public interface U8GetUserInfoListener {
    void onGetUserInfoSuccess(String userInfo);

    /**
     * A failure carries no reason, only that no user info came.
     */
    void onGetUserInfoFail();
}
