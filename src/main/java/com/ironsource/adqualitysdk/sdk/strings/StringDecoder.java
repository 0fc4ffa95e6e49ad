package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Answers checks on maps and strings, some of them against strings that decodeString builds from
 * charTable. canInsert compares a map's size with a limit that grows by one when the map holds the
 * key built by containsDecodedKey; equalsDecoded compares a value with a decoded string;
 * isValidPair passes both of its values to ValidationUtils.checkLength with the bound 64. The
 * static counter and state fields move in 0 to 127 on each call, and decodeString keeps its loop
 * state in static fields of DecodeState while holding that class's lock.
 */
public final class StringDecoder {
    private static int counter = 1;
    private static char[] charTable = new char[0];
    private static int keyOffset = 69;
    private static int state = 0;
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;

    // True when the key is not yet present and the map already holds the allowed number of entries.
    public static boolean canInsert(final Map<String, String> map, final String key) throws UnsupportedEncodingException {
        final int seq1 = 2 % 2;
        final int step = counter + 41;
        state = step % 128;
        int reset;
        if (step % 2 != 0) {
            final boolean hasEntry = map.containsKey(key);
            final int divisor = 33 / 0;
            if (hasEntry) {
                reset = counter + 103;
                state = reset % 128;
                final int checkMod = reset % 2;
                return false;
            }
        } else if (map.containsKey(key)) {
            reset = counter + 103;
            state = reset % 128;
            final int checkMod = reset % 2;
            return false;
        }
        // The limit is 5 entries, or 6 when the decoded key is among them; for example 5 entries
        // without that key give 5 >= 5 and true.
        if (map.size() >= (containsDecodedKey(map) ? 1 : 0) + 5) {
            return true;
        }
        final int reset2 = state + 113;
        counter = reset2 % 128;
        final int checkLimit = reset2 % 2;
        return false;
    }

    /**
     * Looks up a key built by decodeString, using a table offset that depends on the parity of
     * step.
     */
    private static boolean containsDecodedKey(final Map<String, String> map) throws UnsupportedEncodingException {
        final int seq1 = 2 % 2;
        final int step = state + 99;
        counter = step % 128;
        return map.containsKey(decodeString(null, null,
                step % 2 == 0 ? 125 - KeyEvent.getDeadChar(0, 1) : 127 - KeyEvent.getDeadChar(0, 0),
                "").intern());
    }

    /**
     * Compares with equals on the interned decoded string, so a null value gives false.
     */
    public static boolean equalsDecoded(final String value) throws UnsupportedEncodingException {
        final int seq1 = 2 % 2;
        final int step = counter + 43;
        state = step % 128;
        final boolean equals = decodeString(null, null,
                step % 2 != 0 ? 25749 << ImageFormat.getBitsPerPixel(1) : ImageFormat.getBitsPerPixel(0) + 128,
                "").intern().equals(value);
        final int update = state + 81;
        counter = update % 128;
        if (update % 2 == 0) {
            final int checkMod = 99 / 0;
        }
        return equals;
    }

    /**
     * value2 is checked only after value1 passes, and true needs both checks to pass with the
     * bound 64.
     */
    public static boolean isValidPair(final String value1, final String value2) {
        final int seq1 = 2 % 2;
        final int step = counter + 113;
        state = step % 128;
        final int checkMod = step % 2;
        if (ValidationUtils.checkLength(value1, 64)) {
            final int reset = counter + 1;
            state = reset % 128;
            final int extra = reset % 2;
            if (ValidationUtils.checkLength(value2, 64)) {
                final int reset2 = counter;
                final int base = reset2 + 103;
                state = base % 128;
                final int base2 = base % 2;
                final int k = reset2 + 35;
                state = k % 128;
                if (k % 2 != 0) {
                    final int j = 15 / 0;
                }
                return true;
            }
        }
        return false;
    }

    // Maps each input element, read from the end, through the char table.
    private static String decodeString(final String input1, final int[] input2, final int input3, final String input4) throws UnsupportedEncodingException {
        int index;
        char[] output;
        byte[] bytes;
        char[] chars = null;
        // The byte and char forms are prepared before taking the lock; only the one picked by the
        // flags below is read.
        if (input4 != null) {
            bytes = input4.getBytes("");
        } else {
            bytes = null;
        }
        if (input1 != null) {
            chars = input1.toCharArray();
        }
        // DecodeState.length and DecodeState.index are static and shared, so each decode holds the
        // lock from start to end.
        synchronized (DecodeState.lock) {
            final char[] base = charTable;
            final int offset = keyOffset;
            // The source is chosen in a fixed order: bytes when useByteInput is set, then chars
            // when useCharInput is set, else the int array.
            if (useByteInput) {
                output = new char[(DecodeState.length = bytes.length)];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    // Output position i reads source element length - 1 - i, so the output is
                    // reversed; for a 3-element source, output[0] comes from element 2. The byte
                    // path adds input3 to the table index, while the other two paths subtract it.
                    final char lookup = base[bytes[(DecodeState.length - 1) - DecodeState.index] + input3];
                    index = DecodeState.index;
                    // Each table char is lowered by keyOffset before it is stored.
                    output[index] = (char) (lookup - offset);
                    DecodeState.index = index + 1;
                }
                return new String(output);
            } else if (useCharInput) {
                output = new char[(DecodeState.length = chars.length)];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    final char lookup2 = base[chars[(DecodeState.length - 1) - DecodeState.index] - input3];
                    index = DecodeState.index;
                    output[index] = (char) (lookup2 - offset);
                    DecodeState.index = index + 1;
                }
                return new String(output);
            } else {
                output = new char[(DecodeState.length = input2.length)];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    final char lookup3 = base[input2[(DecodeState.length - 1) - DecodeState.index] - input3];
                    index = DecodeState.index;
                    output[index] = (char) (lookup3 - offset);
                    DecodeState.index = index + 1;
                }
                return new String(output);
            }
        }
    }
}
