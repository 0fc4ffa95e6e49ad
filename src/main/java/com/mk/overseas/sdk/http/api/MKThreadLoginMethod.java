package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Login with a third-party or email account; type is the login type (1 Google, 2 Facebook,
 * 6 email, 8 QooApp).
 */
public class MKThreadLoginMethod extends MKApiMethod {

    public String open_id;
    public String token;
    public String type;
    public String psd;

    public MKThreadLoginMethod() {
        method = MKConstants.HTTP_THREAD_LOGIN;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("open_id", open_id);
        args.put("token", token);
        args.put("type", type);
        // The password goes under psd here, while the bind request uses password; each key stays
        // as written.
        args.put("psd", psd);
        return args;
    }
}
