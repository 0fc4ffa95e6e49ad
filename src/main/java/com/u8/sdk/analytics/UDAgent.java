package com.u8.sdk.analytics;

import android.app.Activity;

import com.u8.sdk.UserExtraData;
import com.u8.sdk.log.Log;

/**
 * The U8 data agent for role data and game events. This build has no U8 data server, so what
 * is submitted is logged.
 */
public class UDAgent {

    private static UDAgent instance;

    public static UDAgent getInstance() {
        if (instance == null) {
            instance = new UDAgent();
        }
        return instance;
    }

    public void submitUserInfo(Activity activity, UserExtraData data) {
        // data must not be null. A null eventData prints as "null", and a map prints through its
        // toString.
        Log.d("U8SDK", "user info: type " + data.getDataType() + ", event " + data.getEventId()
                + ", role " + data.getRoleID() + "@" + data.getServerID() + ", " + data.getEventData());
    }
}
