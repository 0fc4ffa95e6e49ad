package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class StreamCipherState {
    /**
     * Shared static state; hold LOCK while reading or writing index and value.
     */
    static final Object LOCK = new Object();
    static int index;
    static char value;
}
