package com.u8.sdk.verify;

/**
 * The outcome of the U8 login check: whether it passed, and the user and token the game gets.
 */
public class UToken {

    /**
     * All fields are final, so one token can be shared across threads through U8Proxy's volatile
     * field.
     */
    private final boolean suc;
    private final String sdkUserID;
    private final String userID;
    private final String token;

    public UToken(boolean suc, String sdkUserID, String userID, String token) {
        this.suc = suc;
        this.sdkUserID = sdkUserID;
        this.userID = userID;
        this.token = token;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }
}
