package com.ironsource.adqualitysdk.sdk.strings;

/** The clients the SDK puts on a web view in front of the app's own. */
final class ClientTracking {
    /**
     * Only a holder for TrackingState; never instantiated.
     */
    private ClientTracking() {
    }

    /** A client wrapper the SDK installed. */
    interface TrackingState {
    }
}
