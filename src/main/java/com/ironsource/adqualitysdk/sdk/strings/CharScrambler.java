package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class CharScrambler {
    /**
     * Static fields: one copy shared by all threads in the process.
     */
    static final Object lock = new Object();
    static int index;
}
