/*
 * Holds static counters and one lock object for the hidden-string code. Its five methods share one
 * parameter list of a long, a char array and a length, and each throws
 * UnsupportedOperationException, so a call never returns an array.
 */
package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class CharDecodeState {
    /**
     * Both names point to one object, so code that synchronizes on lock also excludes code that
     * synchronizes on LOCK.
     */
    static final Object lock = new Object(), LOCK = lock;
    static int index;
    static int step;
    static int position;
    static int temp;
    static int keyIndex;
    static int offset;
    /**
     * Throws before it reads key, text or length, so no input changes the outcome.
     */
    static char[] decodeChars(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
    static char[] expandKey(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
    static char[] prepare(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
    static char[] prepareChars(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
    static char[] transform(long key, char[] text, int length) {
        throw new UnsupportedOperationException("hidden string");
    }
}
