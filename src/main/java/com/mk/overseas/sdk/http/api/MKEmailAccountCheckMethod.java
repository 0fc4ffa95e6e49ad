package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Asks whether an email account exists; device_id carries the email.
 */
public class MKEmailAccountCheckMethod extends MKApiMethod {

    public String device_id;

    public MKEmailAccountCheckMethod() {
        method = MKConstants.HTTP_EMAIL_LOGIN_CHECK;
    }

    @Override
    public HashMap<String, String> getArgs() {
        // The email is sent under the key device_id, not under an email key.
        args.put("device_id", device_id);
        return args;
    }
}
