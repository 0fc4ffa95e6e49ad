package com.ironsource.adqualitysdk.sdk.strings;

/** The SDK's part of the key its stored values are encrypted with. */
final class CipherKeys {
    /**
     * The class's fully qualified name, so renaming or moving this class changes the key.
     */
    static final String key = CipherKeys.class.getName();

    private CipherKeys() {
    }
}
