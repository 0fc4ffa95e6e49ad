package com.ironsource.adqualitysdk.sdk.strings;

/** Extra information a load config carries (LoadConfig only holds it). */
public final class ExtraInfo {
}
