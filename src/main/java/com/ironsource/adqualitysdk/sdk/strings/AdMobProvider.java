/*
 * Describes the MobileAds-based ad SDK to the rest of the program through four overrides: a
 * display name, the entry class, a package name, and the source object to build. Names come from
 * decodeString, which turns fixed inputs into text through a shared lookup table while holding the
 * DecodeState lock. createAdapter asks isSdkAvailable, which returns true when Prode.isForced() is
 * set or when Class.forName finds a decoded class name. It then builds either a Source.LazySource
 * or a plain Source around the package name. The static flowSeed and flowStep counters are shared
 * by all instances and rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class AdMobProvider extends AdProvider {
    // Control-flow counters; they only steer the branches that throw.
    private static int flowSeed = 1;
    private static int flowStep;
    /**
     * Subtracted from every table entry that decodeString looks up, after the input code has been
     * shifted by the offset argument.
     */
    private static int keyOffset = 161;
    /**
     * Select which input decodeString reads: useBytes is tested first, then useChars; when both
     * are false, the int array is read instead.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * The table that decodeString indexes; each output char is one entry minus keyOffset.
     */
    private static char[] decodeTable = {};

    @Override
    public final String getSdkName() {
        int ignored = 2 % 2;
        int next = flowStep + 91;
        flowSeed = next % 128;
        int parity = next % 2;
        // Interning makes every call return the same canonical String instance for equal text.
        String name = decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern();
        int exitStep = flowStep + 83;
        flowSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int ignored = 2 % 2;
        int current = flowSeed;
        int next = current + 15;
        flowStep = next % 128;
        int parity = next % 2;
        int exitStep = current + 23;
        flowStep = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((AdMobProvider) null).superHashCode();
            throw null;
        }
        // The class literal is resolved when this line runs, so MobileAds must be on the classpath
        // here; isSdkAvailable instead probes by a decoded name at runtime.
        return MobileAds.class;
    }

    @Override
    public final BridgeBase createAdapter() {
        int ignored = 2 % 2;
        int next = flowStep + 93;
        flowSeed = next % 128;
        int parity = next % 2;
        // A true result, from either the force flag or a successful class lookup, selects the lazy
        // variant; otherwise a plain Source is built from the same package name.
        if (isSdkAvailable()) {
            return new Source.LazySource(getPackageName());
        }
        Source source = new Source(getPackageName());
        int exitStep = flowSeed + 9;
        flowStep = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((AdMobProvider) null).superHashCode();
            throw null;
        }
        return source;
    }

    private static boolean isSdkAvailable() {
        int ignored = 2 % 2;
        check: {
            // Any Throwable from the force check, the name decoding or Class.forName, such as
            // ClassNotFoundException, makes the method report false.
            try {
                if (Prode.isForced()) {
                    // Leaving the labeled block skips the class lookup entirely, so a forced state
                    // reports true even when the class cannot be found.
                    break check;
                }
                Class.forName(decodeString(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern());
            } catch (Throwable th) {
                return false;
            }
            int next = flowSeed + 113;
            flowStep = next % 128;
            if (next % 2 != 0) {
                ((AdMobProvider) null).superHashCode();
                throw null;
            }
            return true;
        }
        int next = flowStep + 121;
        flowSeed = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public final String getPackageName() {
        int ignored = 2 % 2;
        int next = flowStep + 17;
        flowSeed = next % 128;
        // The decoded package name is the argument that createAdapter passes to either Source
        // constructor.
        return decodeString(null, null,
                next % 2 == 0 ? 16 >>> ViewConfiguration.getTouchSlop() * 63
                : 127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern();
    }

    // Decodes an obfuscated string literal from the lookup table, reading the indices backwards.
    private static String decodeString(String str, int[] codes, int offset, String bytesText) {
        try {
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("") : bytesText);
            char[] chars = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // DecodeState.length and DecodeState.index are shared static fields, so each loop
            // holds DecodeState.lock to stop concurrent decodes from overwriting each other's
            // position.
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int key = keyOffset;
                // Each branch fills the output from the last input element to the first, so input
                // element length - 1 becomes output char 0; byte codes are shifted up by offset,
                // while char and int codes are shifted down.
                if (useBytes) {
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - key);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - offset] - key);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - offset] - key);
                    DecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged through rethrow without a throws
            // clause.
            throw rethrow(th);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so a checked Throwable escapes undeclared; the
     * RuntimeException return type only lets callers write throw rethrow(...), and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode directly, skipping this class's own hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
