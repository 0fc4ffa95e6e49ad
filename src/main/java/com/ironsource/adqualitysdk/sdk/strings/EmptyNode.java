/*
 * A singleton node whose evaluate returns a new Decision built from null without reading the
 * request or ad unit, and whose toString text comes from a char-XOR routine over a static key
 * table. The static initializer runs initKeys before creating INSTANCE, so the key table and long
 * key are set before any decoding can happen. The static ints index and value act as shared
 * counters that each method updates modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class EmptyNode extends BaseNode {

    /**
     * Shared instance created once in the static initializer and handed out by getInstance.
     */
    private static EmptyNode INSTANCE;
    private static long keyLong;
    private static int value;
    private static int index = 1;
    private static char[] keyCharsWithOffset;

    static {
        // Must come first, because decryptString reads keyCharsWithOffset and keyLong, which are
        // only assigned in initKeys.
        EmptyNode.initKeys();
        INSTANCE = new EmptyNode();
        int i = index + 1;
        value = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public EmptyNode() {
        super(DecodedToken.create("", -1));
    }

    /**
     * Synchronized so that concurrent callers do not interleave their updates to the shared index
     * and value counters.
     */
    public static synchronized EmptyNode getInstance() {
        EmptyNode emptyNode;
        int i = 2 % 2;
        int i2 = index + 43;
        int i3 = i2 % 128;
        value = i3;
        if (i2 % 2 != 0) {
            emptyNode = INSTANCE;
            try {
                int i4 = 26 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            emptyNode = INSTANCE;
        }
        i3 += 5;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i5 = 60 / 0;
                return emptyNode;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return emptyNode;
    }


    @Override
    public final Decision evaluate(Request2 request, AdUnit adunit) {
        int i = 2 % 2;
        // The Decision is created without consulting request or adunit, so every input maps to the
        // same kind of result.
        Decision decision = new Decision(null);
        int i2 = value + 43;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            ((EmptyNode) null).superHashCode();
            throw null;
        }
        return decision;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int i2 = value + 125;
        index = i2 % 128;
        char mask;
        int length;
        int start;
        if (i2 % 2 == 0) {
            mask = (char) (ViewConfiguration.getPressedStateDuration() + 110);
            length = 4 - TextUtils.lastIndexOf("", 'X', 0);
            start = MotionEvent.axisFromString("") * -1;
        } else {
            mask = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            length = TextUtils.lastIndexOf("", '0', 0) + 5;
            start = -1 - MotionEvent.axisFromString("");
        }
        // The decoded text is interned, so repeated toString calls return one shared String
        // object.
        String s = decryptString(mask, length, start).intern();
        int i3 = index + 89;
        value = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    // Reads length chars from the key table starting at index and XORs them with the position key and offset.
    private static String decryptString(char offset, int length, int index) {
        // The loop counter is the static CharDecoder.index, so the lock keeps two threads from
        // overwriting each other's position; index plus length must stay within
        // keyCharsWithOffset.
        synchronized (CharDecoder.lock) {
            char[] data = new char[length];
            for (CharDecoder.index = 0; CharDecoder.index < length; CharDecoder.index++) {
                // At position i the key char is XORed with i times keyLong, cut to a char, and
                // with offset; at i = 0 the product is zero, so only offset applies.
                data[CharDecoder.index] = (char) (keyCharsWithOffset[CharDecoder.index + index] ^ CharDecoder.index * keyLong ^ offset);
            }
            return new String(data);
        }
    }

    /**
     * Called from the static initializer, before INSTANCE exists.
     */
    static void initKeys() {
        keyCharsWithOffset = new char[0];
        keyLong = -7566637563370046699L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
