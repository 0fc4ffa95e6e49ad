/*
 * Supplies a provider entry whose names come from a table-driven decoder, while getSdkClass
 * returns IronSourceAdQuality.class and createAdapter wraps the decoded package name in a
 * ByteKeyValue. Each method steps the shared static counters flowState and flowMirror modulo 128,
 * and some methods use the parity of the stepped value to choose how decode's arguments are built.
 * decode takes CryptoLockN.LOCK because it keeps its cursor, mask and previous char in
 * CryptoLockN's static fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * Provider entry whose target class is {@link IronSourceAdQuality}.
 */
public final class AdQualityStrings extends AdProvider
{
    /**
     * Added to the base argument to form the first output char.
     */
    private static int key = -116460079;
    /**
     * Offset added to start to give the table position that decode reads from.
     */
    private static int keyB = -1162830105;
    /**
     * Fallback table, read only when b is null.
     */
    private static short[] s = null;
    private static byte[] b = new byte[]{};
    /**
     * Added to the length argument to give the output char count.
     */
    private static int stemmingBoundary = 88;

    private static int flowState = 1;
    private static int flowMirror = 0;

    @Override
    public final String getSdkName()
    {
        int i = 2 % 2;
        int next = flowState + 119;
        flowMirror = next % 128;
        int parity = next % 2;
        String decodedString = decode(TextUtils.indexOf("", "", 0) + 116460178, (short) ((byte) KeyEvent.getModifierMetaStateMask() - 14), Color.argb(0, 0, 0, 0) + 1162830105, (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.indexOf("", "", 0) - 89).intern();
        int after = flowMirror + 43;
        flowState = after % 128;
        if (after % 2 == 0)
        {
            int trap = 48 / 0;
        }

        return decodedString;
    }

    @Override
    public final Class getSdkClass()
    {
        int i = 2 % 2;
        int current = flowState;
        int next = current + 53;
        flowMirror = next % 128;
        int parity = next % 2;
        int after = current + 3;
        flowMirror = after % 128;
        if (after % 2 != 0)
        {
            int trap = 67 / 0;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final BridgeBase createAdapter()
    {
        int i = 2 % 2;
        ByteKeyValue value = new ByteKeyValue(getPackageName());
        int next = flowMirror + 21;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return value;
    }

    @Override
    public final String getPackageName()
    {
        int i = 2 % 2;
        int next = flowState + 115;
        flowMirror = next % 128;
        int base;
        short flags;
        int start;
        byte mask;
        int length;
        // The parity of next selects the argument set; from flowState 1, next is 116, which is
        // even, so the else branch runs.
        if (next % 2 != 0)
        {
            base = 116460176 - Color.red(0);
            flags = (short) (MotionEvent.axisFromString("") * 103);
            start = KeyEvent.normalizeMetaState(0) * 1162830156;
            mask = (byte) (-1 % ImageFormat.getBitsPerPixel(1));
            length = 74 << ViewConfiguration.getMaximumFlingVelocity() * 67;
        } else
        {
            base = 116460176 - Color.red(0);
            flags = (short) (32 - MotionEvent.axisFromString(""));
            start = KeyEvent.normalizeMetaState(0) + 1162830156;
            mask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
            length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 89;
        }

        return decode(base, flags, start, mask, length).intern();
    }

    // Rebuilds a string from the embedded byte (or short) table, each char derived from the previous one.
    private static String decode(int base, short flags, int start, byte mask, int length)
    {
        synchronized (CryptoLockN.LOCK)
        {
            StringBuilder sb = new StringBuilder();
            int boundary = stemmingBoundary;
            // Example: a length of -89 plus the boundary of 88 gives -1, which switches to reading
            // the count from the table.
            int count = length + boundary;
            int extra = 0;
            if (count == -1)
            {
                extra = 1;
            }

            // In that case the count comes from the table entry at keyB + start, and extra moves
            // the read cursor one slot further.
            if (extra != 0)
            {
                byte[] table = b;
                if (table != null)
                {
                    count = (byte) (table[keyB + start] + boundary);
                } else
                {
                    count = (short) (s[keyB + start] + boundary);
                }
            }

            // A count of zero or less returns an empty string.
            if (count > 0)
            {
                // The cursor starts at the last entry for this string and moves down, so the table
                // is read back to front.
                CryptoLockN.index = start + count - 2 + keyB + extra;
                CryptoLockN.shift = mask;

                // The first char comes from base + key alone, with only its low 16 bits kept, and
                // uses no table entry.
                CryptoLockN.current = (char) (base + key);
                sb.append(CryptoLockN.current);
                CryptoLockN.xor = CryptoLockN.current;

                CryptoLockN.position = 1;
                while (CryptoLockN.position < count)
                {
                    byte[] table = b;
                    if (table != null)
                    {
                        byte value = table[CryptoLockN.index--];
                        // Each later char is the previous char plus the table value shifted by
                        // flags and XORed with the mask, so one wrong entry changes every char
                        // after it.
                        CryptoLockN.current = (char) (CryptoLockN.xor + ((byte) (value + flags) ^ CryptoLockN.shift));
                    } else
                    {
                        short value = s[CryptoLockN.index--];
                        CryptoLockN.current = (char) (CryptoLockN.xor + ((short) (value + flags) ^ CryptoLockN.shift));
                    }
                    sb.append(CryptoLockN.current);
                    CryptoLockN.xor = CryptoLockN.current;
                    CryptoLockN.position++;
                }

            }

            // A count of 3 gives three chars: the base char and two table reads.
            return sb.toString();
        }
    }
}
