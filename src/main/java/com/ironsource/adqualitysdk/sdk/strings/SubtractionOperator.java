/*
 * Acts as an arithmetic node that subtracts right from left. It uses double if either operand is a
 * Double, otherwise long if either is a Long, otherwise int. getText XOR-decodes from a one-entry
 * table, under the CharDecoder lock, with a length taken from the sign of the elapsed realtime
 * clock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SubtractionOperator extends BaseArithmetic {
    private static int seed;
    private static int counter = 1;
    private static char[] table = {'-'};
    private static long mask = -2278175146553347009L;

    public SubtractionOperator(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int zero = 2 % 2;
        int state = seed;
        int next = state + 39;
        counter = next % 128;
        int parity = next % 2;
        if (!(left instanceof Double)) {
            state += 71;
            counter = state % 128;
            if (state % 2 == 0) {
                boolean rightIsDouble = right instanceof Double;
                int trap = 11 / 0;
                if (rightIsDouble) {
                    return left.doubleValue() - right.doubleValue();
                }
            } else if (right instanceof Double) {
                return left.doubleValue() - right.doubleValue();
            }
            if (!(left instanceof Long) && !(right instanceof Long)) {
                // Int subtraction wraps silently on overflow: Integer.MIN_VALUE - 1 gives
                // Integer.MAX_VALUE, with no exception.
                return left.intValue() - right.intValue();
            }
            // Reached when either operand is a Long, so a mixed Integer and Long pair is widened
            // to long.
            return left.longValue() - right.longValue();
        }
        return left.doubleValue() - right.doubleValue();
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = seed + 53;
        counter = next % 128;
        int parity = next % 2;
        char key = (char) TextUtils.getTrimmedLength("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The length is the sign of elapsedRealtime: 1 when positive, 0 for an empty string, and
        // -1 makes new char[-1] throw NegativeArraySizeException. The table has one entry, so the
        // offset must be 0 when the length is 1.
        String text = decode(key, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1,
                ViewConfiguration.getScrollBarSize() >> 8).intern();
        int after = counter + 25;
        seed = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // XOR-decodes characters of the table starting at the given offset.
    private static String decode(char key, int length, int offset) {
        String result;
        synchronized (CharDecoder.lock) {
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Same formula as in the comparator decoders. The mask term vanishes at i=0, so a
                // one-char result is table[offset] ^ key.
                chars[CharDecoder.index] = (char) (int) (table[CharDecoder.index + offset] ^ CharDecoder.index * mask ^ key);
                CharDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
