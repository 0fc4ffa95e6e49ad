package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

public final class LiteralNode extends ValueNode<String> {

    private static int index = 1;
    private static int value;
    private static long keyLong;
    private static char key = '\ub840';

    private static int expansionIndex;

    public LiteralNode(String value, DecodedToken dti) {
        super(StringCodec.decodeString(value), dti);
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int i2 = View.resolveSize(0, 0) + 23097;
        sb.append(decryptString("\u0000\u0000\u0000\u0000", (char) i2, "", 1922560854 - (ViewConfiguration.getTapTimeout() >> 16), "").intern());
        sb.append(super.toString());
        sb.append(decryptString("\u0000\u0000\u0000\u0000", (char) (23145 - AndroidCharacter.getMirror('0')), "", 1922560854 + Color.argb(0, 0, 0, 0), "").intern());
        int i3 = index + 51;
        value = i3 % 128;
        int i4 = i3 % 2;
        return sb.toString();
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
