package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/** Takes an event's JSON and the two objects it is about. */
interface EventHandler {
    void handle(JSONObject payload, Object first, Object second);
}
