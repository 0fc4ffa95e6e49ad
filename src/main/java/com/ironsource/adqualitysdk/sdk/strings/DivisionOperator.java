/*
 * Acts as an arithmetic node that divides two numbers and supplies its text through a character
 * keystream decoder. calculate promotes operands: if either is a Double it uses double division,
 * otherwise long if either is a Long, otherwise int. getText derives a key from the thread id and
 * a resolveSize value, then decodes one encoded char. decode holds the CharCipherState lock while
 * four key slots and four carry slots evolve step by step.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

public final class DivisionOperator extends BaseArithmetic {
    private static long longMask;
    private static int intMask;
    private static int seed;
    private static int counter = 1;
    private static char charMask = '\u473d';

    public DivisionOperator(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int zero = 2 % 2;
        // Int and long division truncate toward zero (7 / 2 gives 3, while 7.0 / 2 gives 3.5); a
        // zero int or long divisor throws ArithmeticException, whereas a zero double divisor
        // yields infinity or NaN.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long)) {
                int next = counter + 111;
                seed = next % 128;
                if (next % 2 != 0) {
                    boolean rightIsLong = right instanceof Long;
                    throw null;
                }
                if (!(right instanceof Long)) {
                    return left.intValue() / right.intValue();
                }
            }
            Long quotient = left.longValue() / right.longValue();
            int after = seed + 125;
            counter = after % 128;
            int parity = after % 2;
            return quotient;
        }
        return left.doubleValue() / right.doubleValue();
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = seed + 3;
        counter = next % 128;
        char key;
        int resolveSize;
        if (next % 2 == 0) {
            key = (char) (22893 >> android.os.Process.myTid() / 20);
            resolveSize = View.resolveSize(0, 1);
        } else {
            key = (char) ((android.os.Process.myTid() >> 22) + 26385);
            resolveSize = View.resolveSize(0, 0);
        }
        // The encoded text is one char long, so one keystream step produces one output char.
        return decode("\0\0\0\0", key, "\ub391", resolveSize - 1594680690, "\u8e6f\uf31a\u11a0\uba67").intern();
    }

    // Decodes with a four-slot multiply-with-carry keystream mixed with the static masks.
    private static String decode(String stateText, char key, String encoded, int offset, String keyText) {
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] data = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        String result;
        synchronized (CharCipherState.lock) {
            // Both arrays are rewritten on every step, so decode works on clones of the caller's
            // arrays.
            char[] keyState = keyChars.clone();
            char[] carry = stateChars.clone();
            // The key is XORed into key slot 0 and the offset is added to carry slot 2, truncated
            // to 16 bits, before the first step.
            keyState[0] = (char) (key ^ keyState[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                // At step i, slot (i+3)%4 receives (keyState[i%4] * 32718 + carry[(i+2)%4]) mod
                // 65535. The carry gets the quotient taken from that slot's old key. For example,
                // at i=0 the step reads key 0 and carry 2 and writes slot 3.
                int carryIndex = (CharCipherState.index + 2) % 4;
                int slot = (CharCipherState.index + 3) % 4;
                CharCipherState.temp = (char) ((keyState[CharCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((keyState[slot] * 32718 + carry[carryIndex]) / 65535);
                keyState[slot] = CharCipherState.temp;
                int position = CharCipherState.index;
                char current = data[CharCipherState.index];
                // Each output char is the fresh keystream value XORed with the input char and the
                // three static masks, truncated back to 16 bits.
                output[position] = (char) (int) (keyState[slot] ^ current ^ longMask ^ intMask ^ charMask);
                CharCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
