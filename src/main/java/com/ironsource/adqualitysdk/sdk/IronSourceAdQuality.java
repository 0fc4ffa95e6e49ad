package com.ironsource.adqualitysdk.sdk;

/** The ad-quality SDK's entry point; here only what its internals call. */
public final class IronSourceAdQuality {
    /**
     * Private, so the class is used only through its static methods.
     */
    private IronSourceAdQuality() {
    }

    /** The version the SDK's package carries (none when built from source without a manifest entry). */
    public static String getSDKVersion() {
        return IronSourceAdQuality.class.getPackage().getImplementationVersion();
    }
}
