/*
 * Supplies the InMobi integration's identity. getSdkName and getPackageName decode strings through
 * the shared CharDecodeState helper with this class's own cipherKey. getSdkClass returns
 * InMobiSdk, and createAdapter builds an InMobiLoader from the package name. The public methods
 * advance flowStep/flowState mod 128. The seed for getSdkName comes from the calling thread's
 * priority, and the seed for getPackageName from ImageFormat.getBitsPerPixel.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiStrings extends AdProvider {
    private static int flowStep = 1;
    /**
     * This key differs from the one other providers use, so the same input decodes differently.
     * Only the low 16 bits of each product with it affect the output.
     */
    private static long cipherKey = -5062824579786728627L;
    private static int flowState;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int step = flowStep + 103;
        flowState = step % 128;
        int parity = step % 2;
        // Addition binds tighter than the shift, so the seed is ((priority + 20) >> 6) + 1. For
        // any priority from -20 to 19, the sum is 0..39, the shift gives 0, and the seed is 1.
        String name = decode("",
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern();
        int nextStep = flowStep + 71;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int current = flowStep;
        int step = current + 83;
        flowState = step % 128;
        if (step % 2 != 0) {
            Class<InMobiSdk> sdkClass = InMobiSdk.class;
            throw null;
        }
        Class<InMobiSdk> sdkClass = InMobiSdk.class;
        current += 11;
        flowState = current % 128;
        if (current % 2 != 0) {
            ((InMobiStrings) null).baseHashCode();
            throw null;
        }
        return sdkClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        // getPackageName runs first and changes flowState before this method reads it.
        InMobiLoader inMobiLoader = new InMobiLoader(getPackageName());
        int step = flowState + 121;
        flowStep = step % 128;
        int parity = step % 2;
        return inMobiLoader;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int step = flowState + 19;
        flowStep = step % 128;
        int parity = step % 2;
        String tag = decode("", -ImageFormat.getBitsPerPixel(0))
                .intern();
        int nextStep = flowStep + 25;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((InMobiStrings) null).baseHashCode();
            throw null;
        }
        return tag;
    }

    // Decodes a string by XOR-ing each character with the 4-character header and a position-based key stream.
    private static String decode(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharDecodeState.lock) {
            char[] decoded = CharDecodeState.prepareChars(cipherKey, chars, seed);
            CharDecodeState.position = 4;
            // Starts after the four header chars. Each char is XORed with header char position % 4
            // and with the low 16 bits of (position - 4) × cipherKey.
            while (CharDecodeState.position < decoded.length) {
                CharDecodeState.temp = CharDecodeState.position - 4;
                decoded[CharDecodeState.position] = (char) (int) (decoded[CharDecodeState.position] ^ decoded[CharDecodeState.position % 4] ^ CharDecodeState.temp * cipherKey);
                CharDecodeState.position++;
            }
            // Returns only what follows the header. A four-char buffer gives an empty string, and
            // a shorter one makes the String constructor throw.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Returns the superclass hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
