package com.mk.overseas.sdk.api;

import org.json.JSONObject;

/**
 * The SDK's analytics events and user properties, handed to the game's analytics.
 */
public interface OnSubmitTADataListener {

    /**
     * Events and user-property updates both arrive through this one method.
     */
    void submitTAUserInfo(int TACode, String eventID, JSONObject jsonObject);
}
