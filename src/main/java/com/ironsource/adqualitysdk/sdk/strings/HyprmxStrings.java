package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprmxStrings extends AdProvider {
    private static int flowStep = 1;
    private static char gridSize = '\u0005';
    private static int flowState;
    private static char[] grid = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int step = flowState + 47;
        flowStep = step % 128;
        int parity = step % 2;
        int shift = 0;
        int length;
        if (parity == 0) {
            length = 25 >> (android.os.Process.myTid() >> 70);
            TextUtils.indexOf("", "", 1);
        } else {
            length = 46 - (android.os.Process.myTid() >> 22);
            shift = TextUtils.indexOf("", "", 0) + 24;
        }
        String name = decode(length, (byte) shift,
                "")
                .intern();
        int nextStep = flowStep + 53;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((HyprmxStrings) null).baseHashCode();
            throw null;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int current = flowState;
        int step = current + 75;
        flowStep = step % 128;
        int parity = step % 2;
        Class<PlacementType> sdkClass = PlacementType.class;
        int nextStep = current + 61;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 7 / 0;
        }
        return sdkClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        HyprmxLoader hyprmxLoader = new HyprmxLoader(getPackageName());
        int step = flowStep + 53;
        flowState = step % 128;
        int parity = step % 2;
        return hyprmxLoader;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int step = flowState + 103;
        flowStep = step % 128;
        int parity = step % 2;
        String tag = decode(6 - TextUtils.indexOf("", ""), (byte) (77 - (byte) KeyEvent.getModifierMetaStateMask()),
                "").intern();
        int nextStep = flowState + 9;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return tag;
    }

    // Decodes character pairs against a square lookup grid (Playfair-style).
    private static String decode(int length, byte shift, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherState2.pos = 0;
                while (CipherState2.pos < length) {
                    CipherState2.first = chars[CipherState2.pos];
                    CipherState2.second = chars[CipherState2.pos + 1];
                    if (CipherState2.first == CipherState2.second) {
                        output[CipherState2.pos] = (char) (CipherState2.first - shift);
                        output[CipherState2.pos + 1] = (char) (CipherState2.second - shift);
                    } else {
                        CipherState2.row1 = CipherState2.first / size;
                        CipherState2.col1 = CipherState2.first % size;
                        CipherState2.row2 = CipherState2.second / size;
                        CipherState2.col2 = CipherState2.second % size;
                        if (CipherState2.col1 == CipherState2.col2) {
                            CipherState2.row1 = (CipherState2.row1 + size - 1) % size;
                            CipherState2.row2 = (CipherState2.row2 + size - 1) % size;
                            int firstIndex = CipherState2.row1 * size + CipherState2.col1;
                            int secondIndex = CipherState2.row2 * size + CipherState2.col2;
                            output[CipherState2.pos] = table[firstIndex];
                            output[CipherState2.pos + 1] = table[secondIndex];
                        } else if (CipherState2.row1 == CipherState2.row2) {
                            CipherState2.col1 = (CipherState2.col1 + size - 1) % size;
                            CipherState2.col2 = (CipherState2.col2 + size - 1) % size;
                            int firstIndex = CipherState2.row1 * size + CipherState2.col1;
                            int secondIndex = CipherState2.row2 * size + CipherState2.col2;
                            output[CipherState2.pos] = table[firstIndex];
                            output[CipherState2.pos + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState2.row1 * size + CipherState2.col2;
                            int secondIndex = CipherState2.row2 * size + CipherState2.col1;
                            output[CipherState2.pos] = table[firstIndex];
                            output[CipherState2.pos + 1] = table[secondIndex];
                        }
                    }
                    CipherState2.pos += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
