package com.ironsource.adqualitysdk.sdk.strings;

import android.view.KeyEvent;

public final class PairGridDecoder extends BaseTextDecoder {
    private static char gridWidth = '\u0001';
    private static int seed;
    private static int counter = 1;
    private static char[] grid = {'<'};

    public PairGridDecoder(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    final boolean acceptsCompareResult(int result) {
        int zero = 2 % 2;
        int state = counter;
        int next = state + 121;
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (result < 0) {
            state += 35;
            seed = state % 128;
            return state % 2 == 0;
        }
        return false;
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = seed + 111;
        counter = next % 128;
        int length;
        int shift;
        if (next % 2 == 0) {
            length = android.os.Process.myPid() - 15;
            shift = 74 >>> KeyEvent.keyCodeFromString("");
        } else {
            length = 1 - (android.os.Process.myPid() >> 22);
            shift = 117 - KeyEvent.keyCodeFromString("");
        }
        String text = decode(length, (byte) shift, "\u00b1").intern();
        int after = counter + 47;
        seed = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Decodes character pairs through a grid substitution; an odd trailing character is only shifted.
    private static String decode(int length, byte shift, String encoded) {
        char[] data = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (CipherState2.lock) {
            char[] table = grid;
            char width = gridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (data[length] - shift);
            }
            if (length > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < length) {
                    CipherState2.charA = data[CipherState2.index];
                    CipherState2.charB = data[CipherState2.index + 1];
                    if (CipherState2.charA == CipherState2.charB) {
                        output[CipherState2.index] = (char) (CipherState2.charA - shift);
                        output[CipherState2.index + 1] = (char) (CipherState2.charB - shift);
                    } else {
                        CipherState2.rowA = CipherState2.charA / width;
                        CipherState2.colA = CipherState2.charA % width;
                        CipherState2.rowB = CipherState2.charB / width;
                        CipherState2.colB = CipherState2.charB % width;
                        if (CipherState2.colA == CipherState2.colB) {
                            CipherState2.rowA = (CipherState2.rowA + width - 1) % width;
                            CipherState2.rowB = (CipherState2.rowB + width - 1) % width;
                            int firstIndex = CipherState2.rowA * width + CipherState2.colA;
                            int secondIndex = CipherState2.rowB * width + CipherState2.colB;
                            output[CipherState2.index] = table[firstIndex];
                            output[CipherState2.index + 1] = table[secondIndex];
                        } else if (CipherState2.rowA == CipherState2.rowB) {
                            CipherState2.colA = (CipherState2.colA + width - 1) % width;
                            CipherState2.colB = (CipherState2.colB + width - 1) % width;
                            int firstIndex = CipherState2.rowA * width + CipherState2.colA;
                            int secondIndex = CipherState2.rowB * width + CipherState2.colB;
                            output[CipherState2.index] = table[firstIndex];
                            output[CipherState2.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState2.rowA * width + CipherState2.colB;
                            int secondIndex = CipherState2.rowB * width + CipherState2.colA;
                            output[CipherState2.index] = table[firstIndex];
                            output[CipherState2.index + 1] = table[secondIndex];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
