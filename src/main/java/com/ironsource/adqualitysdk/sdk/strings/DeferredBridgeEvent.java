/*
 * Holds one bridge event until the ad unit runs it, then dispatches it through the listener's ad
 * unit with the third argument false and the stored async flag as the fourth.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class DeferredBridgeEvent extends PendingTask {
    private BridgeEventListener owner;
    private String eventName;
    private boolean async;
    private List arguments;

    DeferredBridgeEvent(BridgeEventListener owner, String eventName, boolean async, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.async = async;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        AdUnit.dispatchEvent(this.owner.adUnit, this.eventName, false, this.async, this.arguments);
    }
}
