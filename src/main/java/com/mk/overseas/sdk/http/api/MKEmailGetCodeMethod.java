package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

import java.util.HashMap;

/**
 * Has a verification code mailed to the email in open_id; ticket and randstr come from the
 * captcha page when it is on.
 */
public class MKEmailGetCodeMethod extends MKApiMethod {

    public String open_id;
    public String ticket;
    public String randstr;

    public MKEmailGetCodeMethod() {
        method = MKConstants.HTTP_EMAIL_GET_CODE;
    }

    @Override
    public HashMap<String, String> getArgs() {
        args.put("open_id", open_id);
        // ticket and randstr are put even when unset; a HashMap keeps a null value under its key.
        args.put("ticket", ticket);
        args.put("randstr", randstr);
        return args;
    }
}
