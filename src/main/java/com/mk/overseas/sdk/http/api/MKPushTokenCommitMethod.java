/*
 * deviceToken carries the push token and travels beside the account's uuid and token. getArgs
 * copies all three into the inherited args map at call time and returns it.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Binds the device's push token to the account.
 */
public class MKPushTokenCommitMethod extends MKApiMethod {

    public String uuid;
    public String token;
    public String deviceToken;

    public MKPushTokenCommitMethod() {
        method = MKConstants.HTTP_PUSH_TOKEN_COMMIT;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        args.put("deviceToken", deviceToken);
        return args;
    }
}
