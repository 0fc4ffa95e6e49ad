package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/** Sends the events ad units report. */
public interface Reporter {
    /**
     * eventName names the event; data is its JSON payload.
     */
    void report(String eventName, JSONObject data);
}
