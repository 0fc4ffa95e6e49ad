/*
 * The constructor sets the method constant. getArgs writes uuid and token into the inherited args
 * map and returns it, so both fields must be set before getArgs is called.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Requests deletion of the account.
 */
public class MKAccountCancelCompleteMethod extends MKApiMethod {

    public String uuid;
    public String token;

    public MKAccountCancelCompleteMethod() {
        method = MKConstants.HTTP_GET_ACCOUNT_CANCEL_COMPLETE;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
