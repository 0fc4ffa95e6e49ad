package com.mk.overseas.sdk.entity;

import android.app.Activity;

import java.util.HashMap;

/**
 * A subscription restore asked for by the game (MKU8OverseasSDK.recoverySub). getData gives the
 * fields that go with the restore report.
 */
public class MKGoogleRecoverInfo {

    private String extra;
    private String serverID;
    /**
     * Held here but not put in getData, so it is never sent.
     */
    private Activity activity;

    /**
     * A fresh map on each call; an unset extra or serverID stays a null value, which
     * MKRequestParams leaves out.
     */
    public HashMap<String, String> getData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("extra", extra);
        data.put("server_id", serverID);
        return data;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
