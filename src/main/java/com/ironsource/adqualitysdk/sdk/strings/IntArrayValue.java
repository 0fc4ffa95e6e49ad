package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
final class IntArrayValue extends BridgeBase {
    /**
     * No overrides, so invoke returns null for every name.
     */
    IntArrayValue(String sdkPackage) {
        super(sdkPackage);
    }
}
