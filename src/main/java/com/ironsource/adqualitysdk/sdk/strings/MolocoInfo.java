/*
 * Describes one ad SDK to AdProvider: getSdkName and getPackageName rebuild strings through
 * decode, getSdkClass returns the Moloco class, and createAdapter passes the decoded package name
 * to a MolocoBridge. The public methods advance the static counter and index fields modulo 128, so
 * their values depend on earlier calls. decode holds CipherState.lock because it stores the
 * multiplier and loop position in CipherState's shared fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoInfo extends AdProvider {

    // rolling state, advanced on every call
    private static int counter = 1;
    private static int index;
    /**
     * XORed into every decoded char; only its low 16 bits reach the result after the casts in
     * decode.
     */
    private static long seed = 3133392039392107309L;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = counter + 109;
        index = next % 128;
        String decode;
        // Parity picks the multiplier: an odd sum multiplies the indexOf result by 52837, an even
        // one subtracts it from 52837.
        if (next % 2 != 0) {
            decode = decode("",
                    TextUtils.indexOf("", "", 0) * 52837);
        } else {
            decode = decode("",
                    52837 - TextUtils.indexOf("", "", 0));
        }
        String decoded = decode.intern();
        int after = counter + 23;
        index = after % 128;
        int parity = after % 2;
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int current = counter;
        int next = current + 65;
        index = next % 128;
        int parity = next % 2;
        Class<Moloco> NewInstance = Moloco.class;
        int after = current + 47;
        index = after % 128;
        int parity2 = after % 2;
        return NewInstance;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        MolocoBridge adapter = new MolocoBridge(getPackageName());
        int next = index + 59;
        counter = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = counter + 5;
        index = next % 128;
        int parity = next % 2;
        // The multiplier is the edge slop shifted right by 16, plus 7177.
        String decoded = decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 7177).intern();
        int after = index + 25;
        counter = after % 128;
        if (after % 2 == 0) {
            int crash = 91 / 0;
        }
        return decoded;
    }

    /*  Decodes a string by xoring each char with its index times the multiplier and the seed.
     */
    private static String decode(String key, int salt) {
        char[] chars = key == null ? null : key.toCharArray();
        synchronized (CipherState.lock) {
            // The multiplier sits in shared state, so it is set only while the lock is held and
            // before the loop reads it.
            CipherState.multiplier = salt;
            char result[] = new char[chars.length];

            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // Example: the char at position 3 with multiplier m is XORed with 3 * m and then
                // with seed, and the result is narrowed to a char.
                result[CipherState.index] = (char) ((int) ((chars[CipherState.index] ^ (CipherState.index * CipherState.multiplier)) ^ seed));
                CipherState.index++;
            }
            return new String(result);
        }
    }
}
