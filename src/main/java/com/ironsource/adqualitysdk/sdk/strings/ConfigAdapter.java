package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
final class ConfigAdapter extends BridgeBase {
    /**
     * No overrides, so invoke returns null for every name.
     */
    ConfigAdapter(String sdkPackage) {
        super(sdkPackage);
    }
}
