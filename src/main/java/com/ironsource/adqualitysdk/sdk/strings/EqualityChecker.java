/*
 * Acts as a comparator node that accepts equal outcomes. acceptsCompareResult accepts a zero
 * result, matchesName compares strings with equals, and isSame compares by reference. getText
 * XOR-decodes chars from a two-entry static table, using a per-index multiple of a long mask and a
 * key derived from ViewConfiguration values. The decoding happens under the shared CharDecoder
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

public final class EqualityChecker extends BaseComparator {
    private static int seed;
    private static int counter = 1;
    private static char[] table = {'\ub978', '\u51ab'};
    private static long mask = -8699880640656250669L;

    public EqualityChecker(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    final boolean acceptsCompareResult(int result) {
        int zero = 2 % 2;
        int next = seed + 23;
        int state = counter = next % 128;
        int parity = next % 2;
        // A zero compare result means the operands compared equal.
        if (result == 0) {
            return true;
        }
        int after = state + 1;
        seed = after % 128;
        if (after % 2 != 0) {
            ((EqualityChecker) null).superHashCode();
            throw null;
        }
        return false;
    }

    @Override
    final boolean matchesName(String value, String other) {
        int zero = 2 % 2;
        int next = seed + 65;
        counter = next % 128;
        if (next % 2 == 0) {
            value.equals(other);
            ((EqualityChecker) null).superHashCode();
            throw null;
        }
        // A null value throws NullPointerException here, while a null other just gives false.
        boolean equals = value.equals(other);
        int after = seed + 121;
        counter = after % 128;
        if (after % 2 == 0) {
            int trap = 38 / 0;
        }
        return equals;
    }

    @Override
    final boolean isSame(Object first, Object second) {
        int zero = 2 % 2;
        int next = seed + 85;
        int state = next % 128;
        counter = state;
        if (next % 2 == 0) {
            throw null;
        }
        // This is reference identity, not equals, so two distinct but equal String objects do not
        // match here.
        if (first == second) {
            int step = state + 59;
            seed = step % 128;
            int stepParity = step % 2;
            state += 125;
            seed = state % 128;
            if (state % 2 != 0) {
                int trap = 78 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = seed + 95;
        counter = next % 128;
        // Whichever branch parity picks, index + offset must stay within the two-entry table, or
        // decode throws ArrayIndexOutOfBoundsException.
        String text = (next % 2 == 0
                ? decode((char) (47429 >>> (ViewConfiguration.getScrollDefaultDelay() >> 3)),
                4 / (ViewConfiguration.getScrollBarFadeDuration() >> 114),
                ViewConfiguration.getMaximumDrawingCacheSize() / 87)
                : decode((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47429),
                2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        int after = seed + 83;
        counter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return text;
    }

    // XOR-decodes characters of the table starting at the given offset.
    private static String decode(char key, int length, int offset) {
        String result;
        synchronized (CharDecoder.lock) {
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Char i is table[i+offset] XOR (i * mask) XOR key, cut to 16 bits. At i=0 the
                // mask term is zero, so the first char is just table[offset] ^ key.
                chars[CharDecoder.index] = (char) (int) (table[CharDecoder.index + offset] ^ CharDecoder.index * mask ^ key);
                CharDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
