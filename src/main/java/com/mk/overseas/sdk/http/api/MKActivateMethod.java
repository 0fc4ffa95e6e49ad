package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

/**
 * Reports the first launch of this device; only the common fields are sent.
 */
public class MKActivateMethod extends MKApiMethod {

    public MKActivateMethod() {
        // No getArgs override: only what MKApiMethod itself supplies is sent.
        method = MKConstants.HTTP_ACTIVA_SDK;
    }
}
