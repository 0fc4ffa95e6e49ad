/*
 * Request for the account-info endpoint: getArgs puts the uuid and token fields into the inherited
 * args map that MKApiMethod's send methods use.
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKAccountInfoMethod extends MKApiMethod {

    public String uuid;
    public String token;

    public MKAccountInfoMethod(){
        method = "/login/getHwAccountInfo";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        return args;
    }
}
