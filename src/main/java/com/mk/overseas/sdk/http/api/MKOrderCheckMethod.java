/*
 * The constructor sets the order-check method constant. getArgs puts uuid, token and order_id into
 * the inherited args map and returns it, so all three must be set first.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Asks for the charge status of an order.
 */
public class MKOrderCheckMethod extends MKApiMethod {

    public String uuid;
    public String token;
    public String order_id;

    public MKOrderCheckMethod() {
        method = MKConstants.HTTP_ORDER_CHECK;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        args.put("order_id", order_id);
        return args;
    }
}
