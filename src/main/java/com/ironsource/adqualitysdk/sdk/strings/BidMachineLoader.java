package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
final class BidMachineLoader extends BridgeBase {
    BidMachineLoader(String sdkPackage) {
        // Adds nothing to BridgeBase beyond passing on the package name.
        super(sdkPackage);
    }
}
