package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class CharCipherState {
    /**
     * Static fields: one copy shared by all threads in the process.
     */
    static final Object lock = new Object();
    static int index;
    static char current;
    static char value;
    static char tempChar;
    static int dex;
    static char temp;
}
