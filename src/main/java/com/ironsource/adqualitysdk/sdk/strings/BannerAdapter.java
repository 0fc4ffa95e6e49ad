package com.ironsource.adqualitysdk.sdk.strings;

/** The bridge of a network whose SDK has no handlers here. */
final class BannerAdapter extends BridgeBase {
    BannerAdapter(String sdkPackage) {
        // Adds nothing to BridgeBase beyond passing on the package name.
        super(sdkPackage);
    }
}
