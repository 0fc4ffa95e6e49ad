package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class DecodeState {
    /**
     * lock and LOCK are one object; length and index are static, shared by all threads.
     */
    static final Object lock = new Object(), LOCK = lock;
    static int length;
    static int index;
}
