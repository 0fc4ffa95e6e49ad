/*
 * getArgs writes uuid and token into the inherited args map and returns that same map; set both
 * fields before calling it.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Lists the account's game roles.
 */
public class MKGetRoleInfoMethod extends MKApiMethod {

    public String uuid;
    public String token;

    public MKGetRoleInfoMethod() {
        method = MKConstants.HTTP_GET_ROLE_INFO;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
