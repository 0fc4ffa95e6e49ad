/*
 * Supplies one provider entry in which getSdkName and getPackageName build their strings through
 * decode, getSdkClass returns IronSourceAdQuality.class, and createAdapter wraps the decoded
 * package name in a ShortKeyValue. Each method also steps the static counters flowState and
 * flowMirror and reduces them modulo 128, so their values depend on earlier calls on any instance.
 * decode holds CharDecodeState.LOCK because it writes CharDecodeState's static index and offset
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * Provider entry whose target class is {@link IronSourceAdQuality}.
 */
public final class AdQualityLabels extends AdProvider
{
    /**
     * Counters shared by all methods; reducing modulo 128 keeps them in 0..127 as long as they
     * start non-negative.
     */
    private static int flowState = 1;
    /**
     * 64-bit key passed to CharDecodeState.transform and mixed again into every char from position
     * 4 onward.
     */
    private static long key = 2857427371983926496L;
    private static int flowMirror = 0;

    @Override
    public final String getSdkName()
    {
        int i = 2 % 2;
        // Starting from flowState 1, next is 30, so flowMirror becomes 30.
        int next = flowState + 29;
        flowMirror = next % 128;
        int parity = next % 2;
        // With size 0 and an unspecified measure spec, resolveSizeAndState yields 0, so the seed
        // here is 0.
        String decodedString = decode("", View.resolveSizeAndState(0, 0, 0)).intern();
        int after = flowMirror + 83;
        flowState = after % 128;
        if (after % 2 == 0)
        {
            throw null;
        }

        return decodedString;
    }

    @Override
    public final Class getSdkClass()
    {
        int i = 2 % 2;
        int next = flowState + 81;
        int mirror = flowMirror = next % 128;
        int parity = next % 2;
        int after = mirror + 119;
        flowState = after % 128;
        int afterParity = after % 2;
        return IronSourceAdQuality.class;
    }

    @Override
    public final BridgeBase createAdapter()
    {
        int i = 2 % 2;
        // The adapter gets its text from getPackageName, which also steps the counters before this
        // method steps them again.
        ShortKeyValue value = new ShortKeyValue(getPackageName());
        int next = flowMirror + 125;
        flowState = next % 128;
        int parity = next % 2;
        return value;
    }

    @Override
    public final String getPackageName()
    {
        int i = 2 % 2;
        int next = flowMirror + 7;
        flowState = next % 128;
        int parity = next % 2;
        // A double-tap timeout far below 65536 ms shifts down to a seed of 0.
        String decodedString = decode("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern();
        int after = flowState + 87;
        flowMirror = after % 128;
        int afterParity = after % 2;

        return decodedString;
    }

    // The first four chars of the transformed buffer act as a rolling mask for the rest.
    private static String decode(String s, int seed)
    {
        // A null input stays null and is handed to transform unchanged.
        char[] chars = null;
        if (s != null)
        {
            chars = s.toCharArray();
        }

        synchronized (CharDecodeState.LOCK)
        {
            char[] decrypted = CharDecodeState.transform(key, chars, seed);
            // Decoding starts at 4 because positions 0..3 are the mask and are never rewritten.
            CharDecodeState.index = 4;
            while (CharDecodeState.index < decrypted.length)
            {
                CharDecodeState.offset = CharDecodeState.index - 4;
                // Example: at index 5 the offset is 1, so the char is XORed with decrypted[1] and
                // with 1*key; the char cast keeps only the low 16 bits of the long result.
                decrypted[CharDecodeState.index] = (char) (decrypted[CharDecodeState.index] ^ decrypted[CharDecodeState.index % 4] ^ CharDecodeState.offset * key);
                CharDecodeState.index++;
            }

            // The four mask chars are dropped, so the transformed buffer must hold at least four
            // chars.
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }
}
