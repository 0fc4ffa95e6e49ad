/*
 * Describes the DTBAdRequest-based ad SDK: a decoded display name, the DTBAdRequest entry class, a
 * decoded package name, and an AmazonAdBridge built around that package name. Unlike
 * AdMobProvider, createAdapter builds its bridge without any availability probe. Strings come from
 * decodeString, which XOR-decodes while holding the CipherState lock that ConditionalStep also
 * uses.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.KeyEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonProvider extends AdProvider {
    // Control-flow counters; they only steer the branches that throw.
    private static int flowSeed = 1;
    /**
     * XORed into every char that decodeString produces; only its low 16 bits survive the final
     * cast to char.
     */
    private static long decodeKey = 8495986259557422373L;
    private static int flowStep;

    @Override
    public final String getSdkName() {
        int ignored = 2 % 2;
        int next = flowStep + 115;
        flowSeed = next % 128;
        int parity = next % 2;
        String name = decodeString("", 7069 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        int exitStep = flowSeed + 81;
        flowStep = exitStep % 128;
        int exitParity = exitStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int ignored = 2 % 2;
        int current = flowStep;
        int next = current + 91;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            Class<DTBAdRequest> sdkClass = DTBAdRequest.class;
            throw null;
        }
        // Resolving the DTBAdRequest literal requires that class on the classpath when this method
        // runs.
        Class<DTBAdRequest> sdkClass = DTBAdRequest.class;
        current += 41;
        flowSeed = current % 128;
        if (current % 2 == 0) {
            int trap = 36 / 0;
        }
        return sdkClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        int ignored = 2 % 2;
        // Each call builds a new AmazonAdBridge from a freshly decoded package name.
        AmazonAdBridge bridge = new AmazonAdBridge(getPackageName());
        int next = flowSeed + 83;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bridge;
    }

    @Override
    public final String getPackageName() {
        int ignored = 2 % 2;
        int next = flowStep + 19;
        flowSeed = next % 128;
        String packageName = (next % 2 == 0
                ? decodeString("", 35729 % View.combineMeasuredStates(0, 0))
                : decodeString("", View.combineMeasuredStates(0, 0) + 35729)).intern();
        int exitStep = flowStep + 23;
        flowSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return packageName;
    }

    // Decodes an obfuscated string literal with the given key.
    private static String decodeString(String text, int key) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        // CipherState.key and CipherState.index are static and shared with ConditionalStep's
        // decoder, so both decoders hold CipherState.lock while using them.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // Char i becomes input[i] ^ (i * key) ^ decodeKey, cut to 16 bits; at i = 0 the
                // product is 0, so the first char depends only on decodeKey, and later chars also
                // depend on key.
                decoded[CipherState.index] = (char) (int) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ decodeKey);
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
