package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class FlaggedNode extends WrapperNode {

    private static int index = 1;
    private static int value;
    private static long keyLong;
    private static char key = '\u9a14';
    private static int expansionIndex;

    public FlaggedNode(BaseNode node) {
        super(node);
    }

    @Override
    public final Decision evaluate(Request2 request, AdUnit adunit) {
        int i = 2 % 2;
        int i2 = value + 113;
        index = i2 % 128;
        int i3 = i2 % 2;
        Decision evaluate = super.evaluate(request, adunit);
        evaluate.setFlag(true);
        int i4 = value + 17;
        index = i4 % 128;
        int i5 = i4 % 2;
        return evaluate;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i2 = index + 85;
        value = i2 % 128;
        if (i2 % 2 != 0) {
            getNode();
            throw null;
        } else if (getNode() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(decryptString("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", Color.green(0) - 1730949482, "").intern());
            sb.append(super.toString());
            String stringBuilder = sb.toString();
            int i4 = index + 109;
            value = i4 % 128;
            int i5 = i4 % 2;
            return stringBuilder;
        } else {
            return decryptString("\u0000\u0000\u0000\u0000", (char) View.resolveSizeAndState(0, 0, 0), "", 1899247168 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
        }
    }

    // Runs a four-slot multiply-with-carry generator and XORs its output with the input and the class keys.
    private static String decryptString(String data, char obfValue1, String obfValue2, int value3, String obfValue4) {
        char[] decodeChars = obfValue4 != null ? obfValue4.toCharArray() : null;
        char[] keyEquivalents = obfValue2 != null ? obfValue2.toCharArray() : null;
        char[] byteBuffers = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CharCipherState.lock) {
            char[] decKeyEquivalents = decodeChars.clone();
            char[] decByteBuffers = byteBuffers.clone();
            decKeyEquivalents[0] = (char) (obfValue1 ^ decKeyEquivalents[0]);
            decByteBuffers[2] += (char) value3;
            int length = keyEquivalents.length;
            char[] decodeData = new char[length];
            for (CharCipherState.index = 0; CharCipherState.index < length; CharCipherState.index++) {
                int decodeMirroredIndex = (CharCipherState.index + 2) % 4;
                int cInd = (CharCipherState.index + 3) % 4;
                CharCipherState.value = (char) ((decKeyEquivalents[CharCipherState.index % 4] * 32718 + decByteBuffers[decodeMirroredIndex]) % 65535);
                decByteBuffers[cInd] = (char) ((decKeyEquivalents[cInd] * 32718 + decByteBuffers[decodeMirroredIndex]) / 65535);
                decKeyEquivalents[cInd] = CharCipherState.value;
                decodeData[CharCipherState.index] = (char) (decKeyEquivalents[cInd] ^ keyEquivalents[CharCipherState.index] ^ keyLong ^ expansionIndex ^ key);
            }
            result = new String(decodeData);
        }
        return result;
    }
}
