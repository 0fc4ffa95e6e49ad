/*
 * Supplies the Chartboost integration's identity. getSdkName and getPackageName decode strings
 * through the shared CharDecodeState helper, keyed by cipherKey. getSdkClass returns the
 * Chartboost class, and createAdapter builds a ChartboostLoader from the package name. The public
 * methods advance flowStep/flowState mod 128 as they go. The seed each decode call receives comes
 * from an Android call on constant arguments rather than from the counters.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;

public final class ChartboostStrings extends AdProvider {
    private static int flowState;
    private static long cipherKey = -9011043738333321718L;
    private static int flowStep = 1;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int step = flowState + 35;
        flowStep = step % 128;
        int parity = step % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The seed is the sign of the packed position, reduced to -1, 0 or 1.
        String name = decode("",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern();
        int nextStep = flowStep + 69;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int current = flowState;
        int step = current + 9;
        flowStep = step % 128;
        Class<Chartboost> sdkClass;
        if (step % 2 == 0) {
            sdkClass = Chartboost.class;
            int trap = 17 / 0;
        } else {
            sdkClass = Chartboost.class;
        }
        current += 101;
        flowStep = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        // Calls getPackageName before this method advances its own counter.
        ChartboostLoader chartboostLoader = new ChartboostLoader(getPackageName());
        int step = flowStep + 67;
        flowState = step % 128;
        int parity = step % 2;
        return chartboostLoader;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int step = flowStep + 3;
        flowState = step % 128;
        int parity = step % 2;
        return decode("",
                TextUtils.getOffsetBefore("", 0)).intern();
    }

    // Decodes a string by XOR-ing each character with the 4-character header and a position-based key stream.
    private static String decode(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharDecodeState.lock) {
            // Decoding starts at index 4, so the first four chars stay unchanged as a repeating
            // key. Each later char is XORed with header char position % 4 and with the low 16 bits
            // of (position - 4) × cipherKey. For example, position 6 uses header char 2 and
            // multiplier 2.
            char[] decoded = CharDecodeState.prepareChars(cipherKey, chars, seed);
            CharDecodeState.position = 4;
            while (CharDecodeState.position < decoded.length) {
                CharDecodeState.temp = CharDecodeState.position - 4;
                decoded[CharDecodeState.position] = (char) (int) (decoded[CharDecodeState.position] ^ decoded[CharDecodeState.position % 4] ^ CharDecodeState.temp * cipherKey);
                CharDecodeState.position++;
            }
            // Drops the four header chars from the result. A buffer of exactly four chars yields
            // an empty string; a shorter buffer makes the count negative, and the String
            // constructor throws.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
