package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Reports a purchase to restore; the recover info's fields are added by postGoogleRecoverOrder.
 */
public class MKGooglePayRecoverOrderMethod extends MKApiMethod {

    public String uuid;
    public String token;
    public String receipt_data;

    public MKGooglePayRecoverOrderMethod() {
        method = MKConstants.HTTP_GOOGLE_SUBS_RECOVER;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("uuid", uuid);
        args.put("token", token);
        args.put("receipt_data", receipt_data);
        return args;
    }
}
