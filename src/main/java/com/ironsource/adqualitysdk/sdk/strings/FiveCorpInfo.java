/*
 * Describes one ad SDK to the shared AdProvider base: getSdkName and getPackageName rebuild
 * strings through decode, getSdkClass returns the FiveAd class, and createAdapter wraps the
 * decoded package name in a FiveAdBridge. Every public method also rewrites the static counter and
 * index fields as a running sum modulo 128, so the values they hold depend on how many calls came
 * before and in what order. decode holds DecryptState2.lock for its whole loop because it keeps
 * its length and position in DecryptState2's shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

public final class FiveCorpInfo extends AdProvider {

    // rolling state, advanced on every call
    private static int counter = 1;
    /**
     * Lookup table for decode: each output char is the entry at a computed position minus seed.
     */
    private static char[] encodedChars = new char[]{};
    private static int index;
    /**
     * Selects decode's char-array path, which is checked only when flagB is false.
     */
    private static boolean flagA;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int seed;
    /**
     * Selects decode's byte path; with the static block setting it true, decode takes that first
     * branch.
     */
    private static boolean flagB;

    static {
        flagA = true;
        seed = 106;
        flagB = true;
    }

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        // Each sum is reduced modulo 128, so counter and index stay in 0..127 when they start
        // there, as they do here.
        int next = index + 33;
        counter = next % 128;
        int parity = next % 2;
        // The third argument is key1, built from the maximum drawing cache size shifted right by
        // 24 plus 127; on the byte path it is added to each byte before the table lookup.
        String decoded = decode(null,
                null,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127,
                "").intern();
        int after = counter + 57;
        index = after % 128;
        if (after % 2 != 0) {
            ((FiveCorpInfo) null).superHashCode();
            throw null;
        }
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int current = counter;
        int next = current + 49;
        index = next % 128;
        int parity = next % 2;
        Class<FiveAd> NewInstance = FiveAd.class;
        int after = current + 61;
        index = after % 128;
        int parity2 = after % 2;
        return NewInstance;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        // getPackageName runs first, so creating an adapter also advances index before this method
        // updates counter.
        FiveAdBridge adapter = new FiveAdBridge(this.getPackageName());
        int next = index + 111;
        counter = next % 128;
        if (next % 2 == 0) {
            ((FiveCorpInfo) null).superHashCode();
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = counter + 105;
        index = next % 128;
        String decoded = decode(null,
                null,
                next % 2 != 0 ? android.os.Process.myTid() + 77 : 127 - (android.os.Process.myTid() >> 22),
                "").intern();
        int after = counter + 57;
        index = after % 128;
        int parity = after % 2;
        return decoded;
    }

    /**
     * Decodes a string by reading the indices in reverse and looking them up in the encoded table.
     */
    private static String decode(String key2, int[] intArr, int key1, String str) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            char[] strToChars = key2 != null ? key2.toCharArray() : null;
            String result;
            synchronized (DecryptState2.lock) {
                char[] to = encodedChars;
                int intValue = seed;
                if (flagB) {
                    // The output has the input's length and is filled from the input's end, so for
                    // three input bytes decoded[0] comes from bytes[2] and decoded[2] from
                    // bytes[0].
                    char[] decoded = new char[DecryptState2.length = bytes.length];
                    DecryptState2.index = 0;
                    while (DecryptState2.index < DecryptState2.length) {
                        // Example: a byte b with key1 k yields the char encodedChars[b + k] - 106;
                        // the char and int paths below subtract key1 rather than add it.
                        decoded[DecryptState2.index] = (char) (to[bytes[DecryptState2.length - 1 - DecryptState2.index] + key1] - intValue);
                        DecryptState2.index++;
                    }
                    return new String(decoded);
                }
                if (flagA) {
                    char[] decoded = new char[DecryptState2.length = strToChars.length];
                    DecryptState2.index = 0;
                    while (DecryptState2.index < DecryptState2.length) {
                        decoded[DecryptState2.index] = (char) (to[strToChars[DecryptState2.length - 1 - DecryptState2.index] - key1] - intValue);
                        DecryptState2.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecryptState2.length = intArr.length];
                DecryptState2.index = 0;
                while (DecryptState2.index < DecryptState2.length) {
                    decoded[DecryptState2.index] = (char) (to[intArr[DecryptState2.length - 1 - DecryptState2.index] - key1] - intValue);
                    DecryptState2.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as one thrown by getBytes, leave decode without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
