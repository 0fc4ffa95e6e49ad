/*
 * Keeps lists of values under string names in a map that is safe to use from several threads.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Data kept for the SDK's reports, by name. */
public class DataStore {
    /**
     * ConcurrentHashMap rejects null, so putting a null key or list, or removing a null key,
     * throws NullPointerException.
     */
    private final Map<String, List<?>> entries = new ConcurrentHashMap<>();

    public void put(String key, List<?> values) {
        // Putting under a name that is already there replaces the old list.
        entries.put(key, values);
    }

    public void remove(String key) {
        entries.remove(key);
    }
}
