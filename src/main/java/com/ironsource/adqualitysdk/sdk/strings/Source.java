package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
class Source extends BridgeBase {
    Source(String sdkPackage) {
        // The SDK's package goes to BridgeBase unchanged.
        super(sdkPackage);
    }

    /** The same bridge, made when the SDK's class was found at start. */
    static final class LazySource extends Source {
        /**
         * Differs from Source only in type.
         */
        LazySource(String sdkPackage) {
            super(sdkPackage);
        }
    }
}
