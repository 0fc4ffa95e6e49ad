/*
 * Turns bytes into Base64 text.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Base64;

/** Bytes as text. */
final class ByteStrings {
    private ByteStrings() {
    }

    static String fromBytes(byte[] bytes) {
        // NO_WRAP puts the output on one line with no trailing newline.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
