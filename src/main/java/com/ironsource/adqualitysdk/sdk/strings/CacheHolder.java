package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;

/** A cache a script keeps its values in. */
public final class CacheHolder extends HashMap<String, Object> {
}
