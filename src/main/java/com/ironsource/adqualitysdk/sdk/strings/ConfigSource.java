package com.ironsource.adqualitysdk.sdk.strings;

class ConfigSource {
}
