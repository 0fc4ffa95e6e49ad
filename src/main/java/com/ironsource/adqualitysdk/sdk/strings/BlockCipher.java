/*
 * Holds static counters and one lock object for the hidden-string code. Every method here throws
 * UnsupportedOperationException whatever it is given, so a call never returns a value.
 */
package com.ironsource.adqualitysdk.sdk.strings;

// State of the hidden-string machinery (the strings stay hidden: no decoder here).
final class BlockCipher {
    /**
     * lock and LOCK name a single object, so code that synchronizes on either name takes the same
     * monitor.
     */
    static final Object lock = new Object(), LOCK = lock;
    static int index;
    static int left;
    static int right;
    static int blockIndex;
    /**
     * Like each method below, this throws before it reads its argument, so an empty or null array
     * makes no difference.
     */
    static void applyKey(int[] keys) {
        throw new UnsupportedOperationException("hidden string");
    }
    static void expandKey(int[] keys) {
        throw new UnsupportedOperationException("hidden string");
    }
    static int mix(int half) {
        throw new UnsupportedOperationException("hidden string");
    }
    static void prepare(int[] keys) {
        throw new UnsupportedOperationException("hidden string");
    }
    static void reverseKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden string");
    }
    static int round(int half) {
        throw new UnsupportedOperationException("hidden string");
    }
    static int roundFunction(int half) {
        throw new UnsupportedOperationException("hidden string");
    }
}
