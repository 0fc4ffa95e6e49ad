/*
 * Request for the order token endpoint under /v1.4.1/order/hw: getArgs adds uuid, token, server_id
 * and pay_channel_id exactly as set, so a field left unset goes into the map as null.
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKGetXsollaOrderInfoMethod extends MKApiMethod {

    public String uuid;
    public String token;
    public String server_id;
    public String pay_channel_id;

    public MKGetXsollaOrderInfoMethod(){
        method = "/v1.4.1/order/hw/token";
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        args.put("server_id", server_id);
        args.put("pay_channel_id", pay_channel_id);
        return args;
    }
}
