/*
 * Describes one ad SDK to the AdProvider base. getSdkClass returns the imported SDK class, while
 * getSdkName and getPackageName rebuild their strings at run time through decodeStream.
 * createAdapter wraps the package string in an InterstitialAdapter. Each method also steps the
 * static primaryCounter/secondaryCounter pair modulo 128. decodeStream keeps its loop index in
 * CharCipherState, so every decode holds that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsSpec extends AdProvider {

    private static int primaryCounter = 1;

    private static int secondaryCounter;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = primaryCounter + 97;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String adp =
                decodeStream(String.valueOf((char) 0) + String.valueOf((char) 0) + String.valueOf((char) 0) + String.valueOf((char) 0), (char) (3449 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", 1 + TextUtils.lastIndexOf("", '0', 0, 0), "").intern();
        int after = primaryCounter + 71;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            ((AwesomeAdsSpec) null).superHashCode();
            throw null;
        }
        return adp;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = primaryCounter + 7;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<AwesomeAds> sdk = AwesomeAds.class;
        if (parity != 0) {
            ((AwesomeAdsSpec) null).superHashCode();
            throw null;
        }
        return sdk;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        // getPackageName runs before the adapter is built, so creating an adapter also performs a
        // decode and that method's counter updates.
        InterstitialAdapter adp = new InterstitialAdapter(getPackageName());
        int next = primaryCounter + 71;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return adp;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = primaryCounter + 9;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // The char seed is 1 minus the sign of this timeout: a positive timeout gives 0 and a zero
        // timeout gives 1.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String adp =
                decodeStream(String.valueOf((char) 0) + String.valueOf((char) 0) + String.valueOf((char) 0) + String.valueOf((char) 0), (char) (1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))), "", View.combineMeasuredStates(0, 0), "").intern();
        int after = secondaryCounter + 65;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return adp;
    }

    /**
     * intKey, longKey and charKey are XORed into every output char, so changing any one of them
     * changes every decoded string.
     */
    private static int intKey;

    private static long longKey;

    private static char charKey = '\uc5e9';

    // Decodes with a keystream produced by a small multiply-with-carry generator.
    private static String decodeStream(String s, char c, String s1, int i, String s2) {
        // s2 seeds the four multipliers, s seeds the four carries and s1 is the ciphertext; the
        // result has exactly as many chars as s1.
        char charArray[] = (s2 != null ? s2.toCharArray() : null);
        char charArray1[] = (s1 != null ? s1.toCharArray() : null);
        char charArray2[] = (s != null ? s.toCharArray() : null);
        String decStream;
        // The loop index and temp value are static fields of CharCipherState, so concurrent
        // decodes must share this lock or they would overwrite each other's position.
        synchronized (CharCipherState.lock) {
            // Working copies keep the generator's updates away from the arrays built from the
            // caller's strings.
            char[] multipliers = charArray.clone();
            char[] carries = charArray2.clone();
            // Mixing c into the first multiplier and adding i to the third carry lets one seed
            // string yield different keystreams.
            multipliers[0] = (char) (c ^ multipliers[0]);
            carries[2] += (char) i;
            int length = charArray1.length;
            char ac[] = new char[length];
            CharCipherState.dex = 0;
            while (CharCipherState.dex < length) {
                // Slots rotate with the index: at dex 0 the carry comes from slot 2 and slot 3 is
                // rewritten, at dex 1 slot 3 feeds slot 0, and so on every four chars.
                int l1 = (CharCipherState.dex + 2) % 4;
                int i2 = (CharCipherState.dex + 3) % 4;
                // The new value is (multiplier*32718 + carry) mod 65535 and the new carry is the
                // quotient. For example, 3 with carry 10 gives 98164, so the value is 32629 and
                // the carry is 1. The carry line uses multipliers[i2] rather than slot dex%4.
                CharCipherState.temp = (char) ((multipliers[CharCipherState.dex % 4] * 32718 + carries[l1]) % 65535);
                carries[i2] = (char) ((multipliers[i2] * 32718 + carries[l1]) / 65535);
                multipliers[i2] = CharCipherState.temp;
                int index = CharCipherState.dex;
                char cipherChar = charArray1[CharCipherState.dex];
                // XOR is its own inverse, so the same keystream and keys map plain text to this
                // ciphertext and back.
                ac[index] = (char) (int) (multipliers[i2] ^ cipherChar ^ longKey ^ intKey ^ charKey);
                CharCipherState.dex++;
            }
            decStream = new String(ac);
        }
        return decStream;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
