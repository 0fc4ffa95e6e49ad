/*
 * Marks the end of an evaluation path: evaluate returns a new Decision set to resolved without
 * reading the request or ad unit. toString gets its text from a table-lookup decoder that picks
 * one of three inputs by the static flags isTable and hasExpansion: mask bytes, data chars or an
 * index array. The static ints index and expansionIndex are shared counters updated modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

public final class TerminalNode extends ExpressionNode {

    private static int index = 1;
    /**
     * Checked before hasExpansion; while true, the decoder reads only the mask bytes.
     */
    private static boolean isTable = true;
    private static int expansionIndex;
    private static boolean hasExpansion = true;
    private static int key = 172;
    /**
     * Every decoded char is read from this table, so each lookup position must fall inside it.
     */
    private static char[] valueChars = {};

    @Override
    public final Decision evaluate(Request2 request, AdUnit adunit) {
        int i = 2 % 2;
        Decision decision = new Decision(null);
        decision.setResolved();
        int i2 = index + 61;
        expansionIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((TerminalNode) null).superHashCode();
            throw null;
        }
        return decision;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i2 = expansionIndex + 91;
        index = i2 % 128;
        int i3 = i2 % 2;
        // Data and indices are null here; with isTable true only the mask is read, so the nulls
        // are not dereferenced.
        String s = decryptString(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern();
        int i4 = expansionIndex + 81;
        index = i4 % 128;
        if (i4 % 2 == 0) {
            ((TerminalNode) null).superHashCode();
            throw null;
        }
        return s;
    }

    // Looks up each source value, read back to front, in the char table and subtracts the key.
    private static String decryptString(String data, int[] indices, int salt, String mask) {
        try {
            byte[] indicesBytes = null;
            if (mask != null) {
                // ISO-8859-1 gives one byte per char, so the byte count equals the mask length;
                // Java bytes are signed, so chars above 127 give negative lookup values that salt
                // must offset.
                indicesBytes = mask.getBytes("ISO-8859-1");
            }
            byte[] bytes = indicesBytes;
            char[] strChars = null;
            if (data != null) {
                strChars = data.toCharArray();
            }
            char[] charData = strChars;
            synchronized (DecodeState.lock) {
                char[] buffer = valueChars;
                int kOffset = key;
                if (isTable) {
                    DecodeState.length = bytes.length;
                    char[] result = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        // Input is read back to front: for a mask of length 3, result[0] comes
                        // from bytes[2] and result[2] from bytes[0]; each byte plus salt selects a
                        // table char, and key is then subtracted from it.
                        result[DecodeState.index] = (char) (buffer[bytes[(DecodeState.length - 1) - DecodeState.index] + salt] - kOffset);
                    }
                    return new String(result);
                } else if (hasExpansion) {
                    DecodeState.length = charData.length;
                    char[] result2 = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        // On this branch salt is subtracted from the source value instead of
                        // added.
                        result2[DecodeState.index] = (char) (buffer[charData[(DecodeState.length - 1) - DecodeState.index] - salt] - kOffset);
                    }
                    return new String(result2);
                } else {
                    DecodeState.length = indices.length;
                    char[] result3 = new char[DecodeState.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        result3[DecodeState.index] = (char) (buffer[indices[(DecodeState.length - 1) - DecodeState.index] - salt] - kOffset);
                    }
                    return new String(result3);
                }
            }
        } catch (Throwable th) {
            // Throws the original Throwable unchanged, so a checked exception such as an encoding
            // failure leaves without a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * T is erased at runtime, so the cast never fails; the RuntimeException return type only lets
     * callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exn) throws T {
        throw (T) exn;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
