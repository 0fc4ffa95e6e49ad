/*
 * Request for the virtual-coin check endpoint: getArgs copies uuid, token, product_id and
 * pay_channel_id into the args map, so all four should be set before a send method runs.
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKCheckVirtualCoinMethod extends MKApiMethod {

    public String uuid;
    public String token;
    public String product_id;
    public String pay_channel_id;

    public MKCheckVirtualCoinMethod(){
        method = "/virtualcoin/check";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        args.put("product_id", product_id);
        args.put("pay_channel_id", pay_channel_id);
        return args;
    }
}
