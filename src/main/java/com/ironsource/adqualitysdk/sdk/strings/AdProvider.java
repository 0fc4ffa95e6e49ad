package com.ironsource.adqualitysdk.sdk.strings;

/** Describes an ad network: its name, an SDK class that shows it is there, and its bridge. */
public abstract class AdProvider {
    public abstract String getSdkName();

    public abstract Class getSdkClass();

    public abstract BridgeBase createAdapter();

    public abstract String getPackageName();
}
