package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class CryptoLockN {
    /**
     * lock and LOCK are one object; the fields below are static, one copy for all threads.
     */
    static final Object lock = new Object(), LOCK = lock;
    static int pos;
    static int key;
    static char current;
    static int previous;
    static int step;
    static int index;
    static int shift;
    static int xor;
    static int position;
    static int counter;
    static int mask;
    static char ch;
    static int prev;
}
