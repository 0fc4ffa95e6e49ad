package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
final class LongKeyValue extends BridgeBase {
    /**
     * The SDK's package goes to BridgeBase unchanged; no behavior is added here.
     */
    LongKeyValue(String sdkPackage) {
        super(sdkPackage);
    }
}
