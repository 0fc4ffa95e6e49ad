package com.ironsource.adqualitysdk.sdk.strings;

/** The SDK-wide switches and stores: whether scripts keep their source positions, and the event data store. */
final class Registry {
    /**
     * Created eagerly when the class loads; there is one per process.
     */
    private static final Registry INSTANCE = new Registry();
    private final DataStore dataStore = new DataStore();
    /**
     * Never set in this class, so it stays false.
     */
    private boolean enabled;

    static Registry getInstance() {
        return INSTANCE;
    }

    final boolean isEnabled() {
        return enabled;
    }

    final DataStore getDataStore() {
        return dataStore;
    }
}
