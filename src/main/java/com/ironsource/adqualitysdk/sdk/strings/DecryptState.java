package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class DecryptState {
    /**
     * Static fields: one copy shared by all threads in the process.
     */
    static final Object lock = new Object();
    static int dex;
    static int dataIndex;
    static char[] decryptChars(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
}
