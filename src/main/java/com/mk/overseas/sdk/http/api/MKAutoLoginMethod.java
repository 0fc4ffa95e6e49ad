package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Logs in again with the uuid and token saved by the last login.
 */
public class MKAutoLoginMethod extends MKApiMethod {

    public String uuid;
    public String token;

    public MKAutoLoginMethod() {
        method = MKConstants.HTTP_TOKEN_LOGIN;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
