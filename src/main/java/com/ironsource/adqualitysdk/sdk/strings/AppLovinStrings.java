/*
 * Supplies a provider entry whose getSdkClass returns AppLovinSdk.class and whose names come from
 * a position-keyed XOR decoder. createAdapter wraps getPackageName's result in a LongKeyValue.
 * Every method steps the static counters flowState and flowMirror modulo 128, and the parity of
 * the stepped value picks which seed expression is passed to decode. decode holds CipherState.LOCK
 * while it keeps the seed and loop index in CipherState's static fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.applovin.sdk.AppLovinSdk;

/**
 * Provider entry whose target class is {@link AppLovinSdk}.
 */
public final class AppLovinStrings extends AdProvider
{
    private static int flowState = 1;
    private static int flowMirror = 0;
    /**
     * Long key XORed into every char; only its low 16 bits survive the char cast.
     */
    private static long key = -197088441985218007L;

    @Override
    public final String getSdkName()
    {
        int i = 2 % 2;
        int next = flowState + 109;
        flowMirror = next % 128;
        // From flowState 1, next is 110, which is even, so the second seed expression is used.
        String decodedString = (next % 2 != 0
                ? decode("", MotionEvent.axisFromString("") + 64090)
                : decode("", 64090 - MotionEvent.axisFromString(""))).intern();
        int after = flowState + 83;
        flowMirror = after % 128;
        int parity = after % 2;

        return decodedString;
    }

    @Override
    public final Class getSdkClass()
    {
        int i = 2 % 2;
        int next = flowMirror + 11;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            int trap = 31 / 0;
        }
        return AppLovinSdk.class;
    }

    @Override
    public final BridgeBase createAdapter()
    {
        int i = 2 % 2;
        LongKeyValue value = new LongKeyValue(getPackageName());
        int next = flowMirror + 57;
        flowState = next % 128;
        int parity = next % 2;
        return value;
    }

    @Override
    public final String getPackageName()
    {
        int i = 2 % 2;
        int next = flowMirror + 29;
        flowState = next % 128;
        String decodedString = decode("", next % 2 == 0 ? 5585 / TextUtils.getTrimmedLength("") : TextUtils.getTrimmedLength("") + 12689).intern();
        int after = flowMirror + 7;
        flowState = after % 128;
        if (after % 2 == 0)
        {
            ((AppLovinStrings) null).superHashCode();
            throw null;
        }

        return decodedString;
    }

    // XORs each char with its position times the seed and with the class key.
    private static String decode(String s, int seed)
    {
        char[] chars = null;
        if (s != null)
        {
            chars = s.toCharArray();
        }

        // CipherState.key and index are static and shared, so the lock stops concurrent calls from
        // overwriting each other's seed.
        synchronized (CipherState.LOCK)
        {
            CipherState.key = seed;
            // s must not be null, because chars.length would then throw NullPointerException.
            char[] decoded = new char[chars.length];
            CipherState.index = 0;

            while (CipherState.index < chars.length)
            {
                // Example: at index 0 the seed term is 0, so the first char is XORed only with the
                // class key.
                decoded[CipherState.index] = (char) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ key);
                CipherState.index++;
            }
            return new String(decoded);
        }
    }

    /**
     * Exposes the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }
}
