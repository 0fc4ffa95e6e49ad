package com.ironsource.adqualitysdk.sdk.strings;

/** Where a web view's tracking stands. */
final class TrackingModel {
    private TrackingModel() {
    }

    enum TrackingState {
        /**
         * A web view is either idle or tracking; there is no third state.
         */
        IDLE, TRACKING
    }
}
