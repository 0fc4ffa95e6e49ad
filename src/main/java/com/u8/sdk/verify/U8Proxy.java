package com.u8.sdk.verify;

import android.text.TextUtils;

import com.u8.sdk.log.Log;

import org.json.JSONObject;

/**
 * The U8 login check. This build has no U8 login server: a channel's login answer is checked
 * here, and the channel user it names is the U8 user; no server issues a token, so it is empty.
 */
public class U8Proxy {

    /**
     * volatile so that getUserInfo on any thread sees the token from the latest auth.
     */
    private static volatile UToken current;

    /** The answer is JSON naming the channel's user ("platformUserName"); without one the check fails. */
    public static UToken auth(String result) {
        String user = "";
        try {
            // optString gives "" for a missing key, so "{}" fails the check just as text that is
            // not JSON does.
            user = new JSONObject(result).optString("platformUserName");
        } catch (Exception e) {
            Log.e("U8SDK", "login answer is no JSON: " + result);
        }
        // The channel user serves as both sdkUserID and userID.
        current = new UToken(!TextUtils.isEmpty(user), user, user, "");
        return current;
    }

    /** The user of the last login that passed the check, as JSON; null before one. */
    public static String getUserInfo() {
        UToken token = current;
        // A failed check replaces the earlier token, so after it this returns null rather than the
        // previous user.
        if (token == null || !token.isSuc()) {
            return null;
        }
        try {
            return new JSONObject().put("userID", token.getUserID()).put("sdkUserID", token.getSdkUserID()).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
