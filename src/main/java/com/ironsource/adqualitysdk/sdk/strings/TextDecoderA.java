/*
 * Serves as a text-decoder node that accepts compare results that are zero or positive and
 * produces its text with the same four-slot multiply-with-carry decoder the division node uses.
 * getText picks a key and carry offset by parity from View.resolveSize and TextUtils.indexOf on an
 * empty string, then decodes two encoded chars into two output chars. decode holds the
 * CharCipherState lock for the whole loop because the index and the temporary value are shared
 * statics.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.View;

public final class TextDecoderA extends BaseTextDecoder {
    private static int seed;
    private static long longMask;
    private static int intMask;
    private static char charMask = '\u7192';
    private static int counter = 1;

    public TextDecoderA(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    final boolean acceptsCompareResult(int result) {
        int zero = 2 % 2;
        int state = seed;
        int next = state + 105;
        counter = next % 128;
        int parity = next % 2;
        // A non-negative result covers both equal and greater outcomes.
        if (result >= 0) {
            state += 41;
            counter = state % 128;
            if (state % 2 == 0) {
                ((TextDecoderA) null).superHashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = seed + 1;
        counter = next % 128;
        char key;
        int offset;
        if (next % 2 == 0) {
            key = (char) (41716 % View.resolveSize(1, 1));
            offset = TextUtils.indexOf("", 'D', 0) - 1;
        } else {
            key = (char) (View.resolveSize(0, 0) + 41716);
            offset = -1 - TextUtils.indexOf("", '0', 0);
        }
        // Two encoded chars mean two steps, which write key slot 3 at i=0 and slot 0 at i=1.
        String text = decode("\0\0\0\0", key, "\uabbf\uacd8", offset, "\uc285\u98b8\uf475\ucaa2").intern();
        int after = counter + 83;
        seed = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes with a four-slot multiply-with-carry keystream mixed with the static masks.
    private static String decode(String stateText, char key, String encoded, int offset, String keyText) {
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] data = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        String result;
        synchronized (CharCipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] carry = stateChars.clone();
            keyState[0] = (char) (key ^ keyState[0]);
            // The offset is truncated to a char before it is added, so a negative offset wraps
            // modulo 65536 rather than failing.
            carry[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                int carryIndex = (CharCipherState.index + 2) % 4;
                int slot = (CharCipherState.index + 3) % 4;
                // temp is computed before keyState[slot] is overwritten, because the carry on the
                // next line needs that slot's old value.
                CharCipherState.temp = (char) ((keyState[CharCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((keyState[slot] * 32718 + carry[carryIndex]) / 65535);
                keyState[slot] = CharCipherState.temp;
                int position = CharCipherState.index;
                char current = data[CharCipherState.index];
                // The output char is the new slot value XORed with the input char and the three
                // static masks.
                output[position] = (char) (int) (keyState[slot] ^ current ^ longMask ^ intMask ^ charMask);
                CharCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
