/*
 * The constructor picks its method constant. getArgs copies uuid and token into the inherited args
 * map at call time, so changes made afterwards are not seen until the next call.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Asks how long a pending account deletion has left.
 */
public class MKAccountCancelTimeMethod extends MKApiMethod {

    public String uuid;
    public String token;

    public MKAccountCancelTimeMethod() {
        method = MKConstants.HTTP_GET_ACCOUNT_CANCEL_TIME;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
