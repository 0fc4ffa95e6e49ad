/*
 * Builds the guest-login request: the constructor selects HTTP_TOURIST_LOGIN, and getArgs adds
 * device_id to the inherited args map and returns that same map.
 */
package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Guest login with a device or account id.
 */
public class MKTouristLoginMethod extends MKApiMethod {

    public String device_id;

    public MKTouristLoginMethod() {
        method = MKConstants.HTTP_TOURIST_LOGIN;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("device_id", device_id);
        return args;
    }
}
