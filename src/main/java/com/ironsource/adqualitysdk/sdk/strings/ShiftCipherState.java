package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class ShiftCipherState {
    static final Object lock = new Object();
    static int index;
    static int offset;
    static char[] expand(long key, char[] text, int length) {
        // Every call throws, whatever the arguments.
        throw new UnsupportedOperationException("hidden string");
    }
}
