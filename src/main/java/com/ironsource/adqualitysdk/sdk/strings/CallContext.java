package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/** Hears the calls a bridge reports. */
public interface CallContext {
    /**
     * As reportCall sends them, arguments start with the object the call was made on.
     */
    void onBridgeEvent(String eventName, List<Object> arguments);
}
