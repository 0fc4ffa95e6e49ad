package com.ironsource.adqualitysdk.sdk.strings;

/** Whether the providers take their networks' SDKs as present without looking. */
final class Prode {
    /**
     * Defaults to false; nothing in this class sets it.
     */
    private static boolean forced;

    private Prode() {
    }

    static boolean isForced() {
        return forced;
    }
}
