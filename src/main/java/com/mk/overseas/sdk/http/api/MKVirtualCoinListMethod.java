/*
 * Request for one page of the virtual-coin list: getArgs sends uuid, token and the caller's page
 * string, with page_size fixed at "12".
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKVirtualCoinListMethod extends MKApiMethod {

    public String uuid;
    public String token;
    public String page;

    public MKVirtualCoinListMethod(){
        method = "/virtualcoin/list";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        args.put("page", page);
        args.put("page_size", "12");
        return args;
    }
}
