package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class XorDecodeState {
    static final Object LOCK = new Object();
    static int index;
    static int position;
    /**
     * Always throws UnsupportedOperationException; it never returns any text.
     */
    static char[] unpack(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
}
