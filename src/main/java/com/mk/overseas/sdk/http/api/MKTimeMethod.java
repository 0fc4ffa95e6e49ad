package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

/**
 * Asks for the server's current time; only the common fields are sent.
 */
public class MKTimeMethod extends MKApiMethod {

    /**
     * Declares no fields and no getArgs override; only the method is set.
     */
    public MKTimeMethod() {
        method = MKConstants.HTTP_GET_TIME;
    }
}
