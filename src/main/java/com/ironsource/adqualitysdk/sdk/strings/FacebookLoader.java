package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
final class FacebookLoader extends BridgeBase {
    /**
     * No overrides, so invoke returns null for every name.
     */
    FacebookLoader(String sdkPackage) {
        super(sdkPackage);
    }
}
