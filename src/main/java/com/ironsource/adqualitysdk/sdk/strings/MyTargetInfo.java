/*
 * Describes one ad SDK to AdProvider: getSdkName and getPackageName rebuild strings through
 * decode, getSdkClass returns the MyTargetManager class, and createAdapter passes the decoded
 * package name to a MyTargetAdapter. decode forms each string as a first char plus a chain of
 * deltas read backwards from a table, and it combines the call arguments with the seed, salt and
 * offset constants set in the static block. The public methods also advance counter and index
 * modulo 128, and decode holds CryptoLockN.lock because its cursor and running char live in
 * CryptoLockN's shared fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.common.MyTargetManager;

public final class MyTargetInfo extends AdProvider {

    // rolling state, advanced on every call
    private static int counter = 2 % 2;
    private static int index = 1;
    /**
     * decode reads deltas from this array whenever it is not null.
     */
    private static byte[] encodedBytes = new byte[]{};
    /**
     * Used only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int offset;
    private static int salt;
    private static int seed;

    static {
        seed = 101;
        salt = 1885955995;
        offset = 1084896163;
    }

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = index + 101;
        counter = next % 128;
        int parity = next % 2;
        // decode adds salt to this value, so the first char works out to the scroll bar size
        // shifted right by 8, plus 99.
        int deflouffulationKey = (ViewConfiguration.getScrollBarSize() >> 8) - 1885955896;
        short protectles = (short) Drawable.resolveOpacity(0, 0);
        // Added to offset in decode, this yields table position 0 minus the packed position type
        // of 0.
        int identicy = -1084896163 - ExpandableListView.getPackedPositionType(0L);
        float complexToFloat = TypedValue.complexToFloat(0);
        String decrypted = decode(deflouffulationKey, protectles, identicy,
                (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                -65 - TextUtils.getOffsetAfter("", 0)).intern();
        int after = index + 7;
        counter = after % 128;
        int parity2 = after % 2;
        return decrypted;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = counter + 23;
        int current = index = next % 128;
        int parity = next % 2;
        Class<MyTargetManager> NewInstance = MyTargetManager.class;
        int after = current + 89;
        counter = after % 128;
        if (after % 2 != 0) {
            ((MyTargetInfo) null).superHashCode();
            throw null;
        }
        return NewInstance;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        MyTargetAdapter adapter = new MyTargetAdapter(this.getPackageName());
        int next = counter + 59;
        index = next % 128;
        if (next % 2 == 0) {
            ((MyTargetInfo) null).superHashCode();
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = counter + 71;
        index = next % 128;
        int parity = next % 2;
        int deflouffulationKey = TextUtils.lastIndexOf("", '0') - 1885955885;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime minus 1, so a positive uptime gives 0.
        short protectles = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        // With offset added, this makes the table base combineMeasuredStates(0, 0) + 35.
        int identicy = View.combineMeasuredStates(0, 0) - 1084896128;
        long secondUptime = SystemClock.uptimeMillis();
        String decrypted = decode(deflouffulationKey, protectles, identicy,
                (byte) (1 - (secondUptime < 0L ? -1 : secondUptime == 0L ? 0 : 1)),
                -93 - TextUtils.getCapsMode("", 0, 0)).intern();
        int after = index + 49;
        counter = after % 128;
        int parity2 = after % 2;
        return decrypted;
    }

    /**
     * Decodes a string whose characters are stored as deltas from the previous character.
     */
    private static String decode(int deflouffulationKey, short protectles, int identicy, byte drawableKey, int drawab) {
        String str;
        synchronized (CryptoLockN.lock) {
            StringBuilder sb = new StringBuilder();
            int base = seed;
            // The char count is drawab plus seed, so it depends on both the caller and the static
            // block.
            int count = drawab + base;
            int charType = 0;
            // a count of -1 means the real length is stored in the table
            if (count == -1) {
                charType = 1;
            }
            if (charType != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The table entry at offset + identicy, plus seed and narrowed to a byte or
                    // short, becomes the count.
                    count = (byte) (bytes[offset + identicy] + base);
                } else {
                    count = (short) (encodedShorts[offset + identicy] + base);
                }
            }
            // A count of zero or less produces an empty string.
            if (count > 0) {
                // pos starts at the last delta and moves backwards. With count 3 and charType 0 it
                // reads base + 1 and then base; with charType 1 every position moves up by one,
                // which skips the length entry at base.
                CryptoLockN.pos = identicy + count - 2 + offset + charType;
                CryptoLockN.step = drawableKey;
                // The first char comes from the arguments alone and never from the table.
                CryptoLockN.current = (char) (deflouffulationKey + salt);
                sb.append(CryptoLockN.current);
                CryptoLockN.previous = CryptoLockN.current;
                CryptoLockN.counter = 1;
                while (CryptoLockN.counter < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte stored = bytes[CryptoLockN.pos--];
                        // Each next char is the previous char plus (stored + protectles), narrowed
                        // to a byte and XORed with step; the sum wraps at 16 bits when cast to
                        // char.
                        CryptoLockN.current = (char) (CryptoLockN.previous + ((byte) (stored + protectles) ^ CryptoLockN.step));
                    } else {
                        short stored = encodedShorts[CryptoLockN.pos--];
                        CryptoLockN.current = (char) (CryptoLockN.previous + ((short) (stored + protectles) ^ CryptoLockN.step));
                    }
                    sb.append(CryptoLockN.current);
                    CryptoLockN.previous = CryptoLockN.current;
                    CryptoLockN.counter++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
