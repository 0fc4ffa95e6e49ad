/*
 * Defers one EventHandler.handle call: the payload and the two opaque objects are captured at
 * construction and passed on unchanged, in the same order, when run executes.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

final class JsonEventTask extends Action {
    private EventHandler target;
    private JSONObject payload;
    private Object first;
    private Object second;

    JsonEventTask(EventHandler target, JSONObject payload, Object first, Object second) {
        this.target = target;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.target.handle(this.payload, this.first, this.second);
    }
}
