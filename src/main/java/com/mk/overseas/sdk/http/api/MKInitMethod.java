package com.mk.overseas.sdk.http.api;

import com.mk.overseas.sdk.util.MKConstants;

/**
 * Loads the game's SDK settings; only the common fields are sent.
 */
public class MKInitMethod extends MKApiMethod {

    /**
     * Only the method is set here; this class declares no fields of its own.
     */
    public MKInitMethod() {
        method = MKConstants.HTTP_SETTING_INIT;
    }
}
