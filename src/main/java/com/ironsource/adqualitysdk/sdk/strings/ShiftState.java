package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class ShiftState {
    /**
     * Shared static state; hold lock while reading or writing the fields.
     */
    static final Object lock = new Object();
    static int dex;
    static int current;
    static int shift;
    static int index;
    static int rotation;
}
