/*
 * Same shape as the other account requests: getArgs puts uuid and token into the inherited args
 * map, overwriting them on each call, and returns that map.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Withdraws a pending account deletion.
 */
public class MKAccountCancelDeleteMethod extends MKApiMethod {

    public String uuid;
    public String token;

    public MKAccountCancelDeleteMethod() {
        method = MKConstants.HTTP_GET_ACCOUNT_CANCEL_DELETE;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
