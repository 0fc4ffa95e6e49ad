package com.ironsource.adqualitysdk.sdk.strings;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Holds three strings that decodeChars produces in the constructor and joins them with caller
 * values. decodeWithFirst and decodeWithSecond each hand a stored string and the caller's value to
 * concatDecoded, which puts a decoded piece between them. The static initializer calls initKeys
 * before any decodeChars call, which matters because decodeChars reads the four key fields. The
 * static counter and state fields move in 0 to 127 as methods run, and decodeChars keeps its
 * position in a static field of BlockCipherState while holding that class's lock.
 */
public final class StringDecryptor {

    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    private static int counter = 1;
    private static int state = 0;
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    static {
        // The keys must be set before the first decodeChars call, which follows on the next line.
        StringDecryptor.initKeys();
        decodeChars("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern();
        final int reset = state + 75;
        counter = reset % 128;
        if (reset % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each stored value is decoded and interned once per instance, so later reads cost nothing.
     */
    public StringDecryptor() {
        this.firstValue = decodeChars("", 35 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        this.secondValue = decodeChars("", 35 - KeyEvent.normalizeMetaState(0)).intern();
        this.thirdValue = decodeChars("", (ViewConfiguration.getTouchSlop() >> 8) + 35).intern();
        decodeChars("", 15 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
    }

    public final String decodeWithFirst(final String value) {
        final int seq1 = 2 % 2;
        final int base = counter + 71;
        state = base % 128;
        final int update = base % 2;
        // The result is firstValue, then the decoded piece, then the value.
        final String result = concatDecoded(this.firstValue, value);
        final int reset = counter + 7;
        state = reset % 128;
        final int checkMod = reset % 2;
        return result;
    }

    public final String decodeWithSecond(final String value) {
        final int seq1 = 2 % 2;
        final int base = counter + 3;
        state = base % 128;
        final String result;
        if (base % 2 != 0) {
            result = concatDecoded(this.secondValue, value);
            final int checkMod = 16 / 0;
        } else {
            result = concatDecoded(this.secondValue, value);
        }
        final int update = counter + 11;
        state = update % 128;
        final int checkMod2 = update % 2;
        return result;
    }

    /**
     * A null prefix or suffix is treated as empty, so a call with both null returns only the
     * decoded middle piece.
     */
    private static String concatDecoded(final String input1, final String input2) {
        final int seq1 = 2 % 2;
        final StringBuilder builder = new StringBuilder();
        String prefix = input1;
        if (prefix == null) {
            final int base = counter + 55;
            state = base % 128;
            final int checkMod = base % 2;
            prefix = "";
        }
        final StringBuilder builder1 = builder.append(prefix)
                .append(decodeChars("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern());
        final String suffix;
        if (input2 != null) {
            final int current = state;
            int base = current + 29;
            counter = base % 128;
            final int checkMod = base % 2;
            base = current + 35;
            counter = base % 128;
            final int checkMod2 = base % 2;
            suffix = input2;
        } else {
            suffix = "";
        }
        return builder1.append(suffix).toString();
    }

    /**
     * Returns the value set in the constructor; no method in this class changes it.
     */
    public final String getThirdValue() {
        final int seq1 = 2 % 2;
        final int base = counter;
        final int first = base + 25;
        state = first % 128;
        if (first % 2 != 0) {
            String value = null;
            value.hashCode();
            throw null;
        }
        final String thirdValue = this.thirdValue;
        final int reset = base + 25;
        state = reset % 128;
        if (reset % 2 != 0) {
            final int n = 59 / 0;
        }
        return thirdValue;
    }

    public final String getFirstValue() {
        final int seq1 = 2 % 2;
        final int base = state + 27;
        counter = base % 128;
        if (base % 2 == 0) {
            String s = null;
            s.hashCode();
            throw null;
        }
        return this.firstValue;
    }

    /**
     * The timeout's sign is reduced to -1, 0 or 1 and subtracted from 16 to give the number of
     * chars to keep.
     */
    public static String decodeTimeoutKey() {
        final int seq1 = 2 % 2;
        final int base = state + 47;
        counter = base % 128;
        final int checkMod0 = base % 2;
        final long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final String interned = decodeChars("", 16 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)).intern();
        final int base2 = state + 111;
        counter = base2 % 128;
        final int checkMod = base2 % 2;
        return interned;
    }

    // Decrypts the input two chars at a time with a 16-round TEA-style cipher.
    private static String decodeChars(final String input, final int length) {
        char[] chars = null;
        if (input != null) {
            chars = input.toCharArray();
        }
        // BlockCipherState.index is static and shared, so the whole decrypt holds the lock.
        synchronized (BlockCipherState.lock) {
            final char[] outputChars = new char[chars.length];
            BlockCipherState.index = 0;
            final char[] block = new char[2];
            // Chars are handled in pairs and each pass reads index + 1, so the input must have an
            // even length.
            while (BlockCipherState.index < chars.length) {
                block[0] = chars[BlockCipherState.index];
                block[1] = chars[BlockCipherState.index + 1];
                // delta starts at a fixed value and drops by a fixed step each round; each round
                // first updates the right half with keys A and B, then the left half with keys C
                // and D.
                int delta = 58224;
                for (int j = 0; j < 16; j++) {
                    final char right = block[1];
                    final char left = block[0];
                    // The char casts wrap every result modulo 65536.
                    final char newRight = (char) (right - (left + delta ^ (left << 4) + cipherKeyA ^ (left >>> 5) + cipherKeyB));
                    block[1] = newRight;
                    final int mixed = newRight + delta ^ (newRight << 4) + cipherKeyC;
                    block[0] = (char) (left - ((newRight >>> 5) + cipherKeyD ^ mixed));
                    delta -= 40503;
                }
                outputChars[BlockCipherState.index] = block[0];
                outputChars[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length;
            // any chars past it are dropped.
            return new String(outputChars, 0, length);
        }
    }

    /**
     * Sets the four key chars that decodeChars reads; it must run before any decode.
     */
    static void initKeys() {
        cipherKeyA = '\uCF18';
        cipherKeyD = '\u5E8D';
        cipherKeyB = '\u609F';
        cipherKeyC = '\u1E95';
    }
}
