package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Sets a new password for the email in open_id, proved by the mailed code in token.
 */
public class MKEmailChangePsdMethod extends MKApiMethod {

    public String open_id;
    public String token;
    public String password;

    public MKEmailChangePsdMethod() {
        method = MKConstants.HTTP_EMAIL_CHANGE_PSD;
    }

    @Override
    public HashMap<String, String> getArgs() {
        // Set all three fields first; a field left unset goes in as a null value.
        args.put("open_id", open_id);
        args.put("token", token);
        args.put("password", password);
        return args;
    }
}
