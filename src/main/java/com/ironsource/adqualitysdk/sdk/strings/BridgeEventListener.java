/*
 * Fans each bridge event out three ways: an immediate dispatch with the third argument true, then
 * two deferred copies whose async flag matches scheduleTask's last argument.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class BridgeEventListener implements CallContext {
    final AdUnit adUnit;

    BridgeEventListener(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final void onBridgeEvent(String eventName, List<Object> arguments) {
        AdUnit.dispatchEvent(this.adUnit, eventName, true, false, arguments);
        AdUnit.scheduleTask(this.adUnit, new DeferredBridgeEvent(this, eventName, false, arguments), false);
        AdUnit.scheduleTask(this.adUnit, new DeferredBridgeEvent(this, eventName, true, arguments), true);
    }
}
