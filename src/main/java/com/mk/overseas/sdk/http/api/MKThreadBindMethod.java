/*
 * getArgs copies all six public fields into the inherited args map, null ones included, and
 * returns that map. Set the fields before calling it, since later changes to them don't reach the
 * map until the next call.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Binds a third-party or email account to the logged-in account.
 */
public class MKThreadBindMethod extends MKApiMethod {

    public String open_id;
    public String third_token;
    public String type;
    public String password;
    public String uuid;
    public String token;

    public MKThreadBindMethod() {
        method = MKConstants.HTTP_ACCOUNT_BIND;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("open_id", open_id);
        args.put("third_token", third_token);
        args.put("type", type);
        args.put("password", password);
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
