/*
 * Evaluate returns a new Decision marked timed, without reading the request or ad unit. toString
 * builds its text with a running-sum decoder over a static table, which holds either bytes or
 * shorts. The decoder emits a seed char and then forms each later char by adding a shifted, masked
 * table entry to the char before it. The static ints counter and index are shared counters updated
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class TimedNode extends ExpressionNode {

    private static int index = 1;
    private static int counter;

    private static int expansionIndex = 2139186021;
    private static int value = -535874771;
    private static int key = 109;
    /**
     * Read whenever it is non-null; shortKeys is used only when this is null.
     */
    private static byte[] bytesKeys = {};

    private static short[] shortKeys;

    @Override
    public final Decision evaluate(Request2 request, AdUnit adunit) {
        int i = 2 % 2;
        Decision decision = new Decision(null);
        decision.setTimed();
        int i2 = counter + 63;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            ((TimedNode) null).superHashCode();
            throw null;
        }
        return decision;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i2 = index + 45;
        counter = i2 % 128;
        int i3 = i2 % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        int start = -2139185923 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        short shift = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset = 535874771 - TextUtils.indexOf("", "", 0, 0);
        byte mask = (byte) (TextUtils.indexOf("", "", 0) - 127);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The last argument depends on the sign of elapsedRealtime and is added to key inside the
        // decoder to give the output length.
        String s = decryptString(start, shift, offset, mask, -102 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
        int i4 = counter + 73;
        index = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    // Each decoded char is the previous one plus the shifted, masked table entry, read backwards.
    private static String decryptString(int start, short shift, int offset, byte mask, int lengthDelta) {
        String result;
        // The position, mask, previous char and loop count all live in shared static CryptoLockN
        // fields, so the lock keeps concurrent decodes apart.
        synchronized (CryptoLockN.lock) {
            StringBuilder builder = new StringBuilder();
            int base = key;
            // A sum of -1 means the length is stored in the table at value + offset instead of
            // being passed in.
            int length = lengthDelta + base;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = bytesKeys;
                if (bytes != null) {
                    // The cast to byte wraps the stored length into -128 to 127.
                    length = (byte) (bytes[value + offset] + base);
                } else {
                    length = (short) (shortKeys[value + offset] + base);
                }
            }
            // A zero or negative length skips decoding and yields an empty string.
            if (length > 0) {
                // Reading runs downward from here; with value + offset = p and length 4, fromTable
                // 1 reads p+3, p+2, p+1, just above the length entry, while fromTable 0 reads p+2,
                // p+1, p.
                CryptoLockN.index = offset + length - 2 + value + fromTable;
                CryptoLockN.mask = mask;
                // The seed char counts as the first output, so the loop adds length - 1 more.
                CryptoLockN.ch = (char) (start + expansionIndex);
                builder.append(CryptoLockN.ch);
                CryptoLockN.prev = CryptoLockN.ch;
                CryptoLockN.counter = 1;
                while (CryptoLockN.counter < length) {
                    byte[] bytes = bytesKeys;
                    if (bytes != null) {
                        byte entry = bytes[CryptoLockN.index--];
                        // Example: previous char 65 with entry 3, shift 0 and mask 0 gives 68; the
                        // byte cast wraps entry + shift, and the char cast wraps the sum modulo
                        // 65536.
                        CryptoLockN.ch = (char) (CryptoLockN.prev + ((byte) (entry + shift) ^ CryptoLockN.mask));
                    } else {
                        short entry = shortKeys[CryptoLockN.index--];
                        CryptoLockN.ch = (char) (CryptoLockN.prev + ((short) (entry + shift) ^ CryptoLockN.mask));
                    }
                    builder.append(CryptoLockN.ch);
                    CryptoLockN.prev = CryptoLockN.ch;
                    CryptoLockN.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
