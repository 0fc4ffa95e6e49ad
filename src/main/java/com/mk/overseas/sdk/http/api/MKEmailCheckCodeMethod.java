package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Checks the mailed code (sent as token) for the email in open_id.
 */
public class MKEmailCheckCodeMethod extends MKApiMethod {

    public String open_id;
    public String token;

    public MKEmailCheckCodeMethod() {
        method = MKConstants.HTTP_EMAIL_CHECK_CODE;
    }

    @Override
    public HashMap<String, String> getArgs() {
        // The email goes under open_id and the mailed code under token, matching the get-code
        // request's open_id.
        args.put("open_id", open_id);
        args.put("token", token);
        return args;
    }
}
