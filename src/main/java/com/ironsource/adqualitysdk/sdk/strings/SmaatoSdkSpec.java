/*
 * Describes another ad SDK to the AdProvider base. getSdkClass returns the imported SDK class, and
 * createAdapter hands getPackageName's string to a ConfigAdapter. The name and package strings
 * come from decodeChars, whose arguments are computed from platform calls at run time. decodeChars
 * builds each char as the previous char plus a key-XORed table delta, walking the table backward.
 * Its cursor fields live in DeltaCipherState, whose lock serializes every decode.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoSdkSpec extends AdProvider {

    private static int primaryCounter = 1;

    private static int secondaryCounter;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = secondaryCounter + 17;
        primaryCounter = next % 128;
        int parity = next % 2;
        int firstChar = TextUtils.getOffsetAfter("", 0) - 434292985;
        // Color.rgb(0, 0, 0) is -16777216, so step becomes (short) -18.
        short step = (short) (-16777234 - Color.rgb(0, 0, 0));
        // makeMeasureSpec(0, 0) is 0, so start is -1646238892, which cancels tableOffset and makes
        // the table base index 0.
        int start = View.MeasureSpec.makeMeasureSpec(0, 0) - 1646238892;
        byte key = (byte) (MotionEvent.axisFromString("") + 1);
        float complexToFloat = TypedValue.complexToFloat(0);
        String adp =
                decodeChars(firstChar, step, start, key, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 66).intern();
        int after = primaryCounter + 101;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            ((SmaatoSdkSpec) null).superHashCode();
            throw null;
        }
        return adp;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = primaryCounter + 61;
        // The chained assignment makes current equal the freshly stored secondaryCounter, and the
        // next step builds on it.
        int current = secondaryCounter = next % 128;
        int parity = next % 2;
        Class<SmaatoSdk> sdk = SmaatoSdk.class;
        int after = current + 31;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            ((SmaatoSdkSpec) null).superHashCode();
            throw null;
        }
        return sdk;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        ConfigAdapter adp = new ConfigAdapter(getPackageName());
        int next = primaryCounter + 81;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return adp;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = secondaryCounter + 19;
        primaryCounter = next % 128;
        int parity = next % 2;
        int firstChar = TextUtils.lastIndexOf("", '0') - 434292968;
        // This gives 38 while the maximum key code stays below 65536.
        short step = (short) (38 - (KeyEvent.getMaxKeyCode() >> 16));
        int start = -1646238865 - (byte) KeyEvent.getModifierMetaStateMask();
        byte key = (byte) View.MeasureSpec.getSize(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String adp =
                decodeChars(firstChar, step, start, key, -88 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        int after = secondaryCounter + 43;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return adp;
    }

    /**
     * lengthBias is added to lengthSeed. A sum of -1 means the length is read from the table
     * instead.
     */
    private static int lengthBias = 95;

    private static int charKey = 434293084;

    private static short[] shortTable;

    /**
     * tableOffset offsets the large negative start arguments, so their sum is an ordinary array
     * index.
     */
    private static int tableOffset = 1646238892;

    /**
     * byteTable is used whenever it is non-null, and shortTable is consulted only when it is null.
     */
    private static byte[] byteTable = {};

    // Rebuilds a string as a running sum of table deltas, starting from an encoded first char.
    private static String decodeChars(int firstChar, short step, int start, byte key, int lengthSeed) {
        String result;
        synchronized (DeltaCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthSeed + bias;
            int fromTable = 0;
            // When the length comes from the table, fromTable is 1. That shifts the walk one entry
            // up, so the length entry itself is never read as a delta.
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + start] + bias);
                } else {
                    length = (short) (shortTable[tableOffset + start] + bias);
                }
            }
            // A zero or negative length skips the loop and returns an empty string.
            if (length > 0) {
                // The walk reads length-1 entries from this index down to base+fromTable. With
                // base 0, length 29 and fromTable 0, it starts at 27 and ends at 0.
                DeltaCipherState.index = start + length - 2 + tableOffset + fromTable;
                DeltaCipherState.key = key;
                DeltaCipherState.current = (char) (firstChar + charKey);
                builder.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                while (DeltaCipherState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaCipherState.index--];
                        // The delta is (byte)(value+step) XOR key, added to the previous char. The
                        // char cast wraps results outside 0..65535.
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + step) ^ DeltaCipherState.key));
                    } else {
                        short value = shortTable[DeltaCipherState.index--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + step) ^ DeltaCipherState.key));
                    }
                    builder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
