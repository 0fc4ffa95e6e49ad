/*
 * Pairs a label with an integer index and renders them as the label, a decoded separator, then the
 * index. Instances exist only through create, which returns null unless Registry reports that it
 * is enabled. The separator is decoded by a 16-round pairwise block routine that uses four static
 * char keys. Decoding runs under BlockCipherState.lock because it advances a shared static cursor.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public final class DecodedToken {
    private static char key3 = '\u23c5';
    private static int flowIndex = 1;
    private static int flowState;
    private static char key0 = '\ubc33';
    private static char key1 = '\ufa4c';
    private static char key2 = '\ub053';
    private String label;
    private int index;

    /**
     * Callers must handle a null result, which happens whenever Registry.getInstance().isEnabled()
     * is false.
     */
    public static DecodedToken create(String str, int i) {
        int i1 = 2 % 2;
        int i2 = flowState + 95;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        if (Registry.getInstance().isEnabled()) {
            DecodedToken decodedToken = new DecodedToken(str, i);
            int i4 = flowIndex + 21;
            flowState = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return decodedToken;
        }
        return null;
    }

    private DecodedToken(String str, int i) {
        label = str;
        index = i;
    }

    public final int getIndex() {
        int i = 2 % 2;
        int i1 = flowState + 57;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = index;
        if (i2 == 0) {
            int i4 = 24 / 0;
        }
        return i3;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        String sb = new StringBuilder().append(label)
                .append(decode("", -android.os.Process.getGidForName("")).intern()).append(index).toString();
        int i1 = flowState + 123;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        return sb;
    }

    // Decrypts pairs of chars with 16 TEA-style rounds and keeps the first i chars.
    private static String decode(String str, int i) {
        // Reads two chars per step, so the input length must be even. The final new String call
        // needs 0 ≤ i ≤ length or it throws.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (BlockCipherState.lock) {
            char[] output = new char[charArray.length];
            BlockCipherState.index = 0;
            char[] cArr = new char[2];
            while (BlockCipherState.index < charArray.length) {
                cArr[0] = charArray[BlockCipherState.index];
                cArr[1] = charArray[BlockCipherState.index + 1];
                // The running sum starts at 0xe370 and drops by 40503 each round, and the rounds
                // undo the key mixing on the pair in reverse order.
                int i2 = 0xe370;
                for (int i3 = 0; i3 < 16; i3++) {
                    char c = cArr[1];
                    char c1 = cArr[0];
                    // The second char is updated first using the first char, then the first char
                    // is updated using the new second char. Swapping these two steps would break
                    // the decoding.
                    char c2 = (char) (c - (c1 + i2 ^ (c1 << 4) + key2 ^ (c1 >>> 5) + key3));
                    cArr[1] = c2;
                    int i4 = c2 + i2 ^ (c2 << 4) + key0;
                    cArr[0] = (char) (c1 - ((c2 >>> 5) + key1 ^ i4));
                    i2 -= 40503;
                }
                output[BlockCipherState.index] = cArr[0];
                output[BlockCipherState.index + 1] = cArr[1];
                BlockCipherState.index += 2;
            }
            // Keeps only the first i chars, so any padding left by the pairing is dropped.
            result = new String(output, 0, i);
        }
        return result;
    }
}
