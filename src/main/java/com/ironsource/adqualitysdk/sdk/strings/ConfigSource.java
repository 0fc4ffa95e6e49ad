package com.ironsource.adqualitysdk.sdk.strings;

/** Where a load config comes from (LoadConfig only holds it). */
public final class ConfigSource {
}
