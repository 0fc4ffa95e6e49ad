/*
 * Describes one ad SDK to AdProvider: getSdkName and getPackageName rebuild strings through
 * decode, getSdkClass returns the HyBid class, and createAdapter passes the decoded package name
 * to a HyBidAdapter. The public methods advance the static counter and index fields modulo 128,
 * each reading one and writing the other, so the values depend on the order of earlier calls.
 * decode holds CharDecoder.lock because its loop position lives in CharDecoder's shared static
 * field.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidInfo extends AdProvider {

    // rolling state, advanced on every call
    private static int counter = 2 % 2;
    private static char[] encodedChars = new char[]{};
    private static int index = 1;
    /**
     * decode multiplies this by the output position, so each position gets a different XOR mask.
     */
    private static long key = -3280862519710506865L;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = index + 107;
        counter = next % 128;
        int parity = next % 2;
        // value becomes the char XORed into every decoded char.
        final char value = (char) (40779 - (ViewConfiguration.getLongPressTimeout() >> 16));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The length is 27 plus the sign of the elapsed CPU time, so 26, 27 or 28 chars; the start
        // offset comes from KeyEvent.getDeadChar(0, 0).
        String decoded = decode(value, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27,
                KeyEvent.getDeadChar(0, 0)).intern();
        int after = counter + 99;
        index = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = index + 79;
        int current = counter = next % 128;
        int parity = next % 2;
        Class<HyBid> NewInstance = HyBid.class;
        int after = current + 17;
        index = after % 128;
        int parity2 = after % 2;
        return NewInstance;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        // getPackageName runs first; it writes index, which this method then overwrites.
        HyBidAdapter adapter = new HyBidAdapter(this.getPackageName());
        int next = counter + 113;
        index = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = counter + 3;
        index = next % 128;
        char value;
        int prefixValue;
        int id;
        // The parity of next picks which of the two argument sets feeds decode.
        if (next % 2 == 0) {
            value = (char) (54166 % TextUtils.indexOf("", "", 1, 0));
            prefixValue = View.MeasureSpec.makeMeasureSpec(1, 1) * 88;
            id = 4 >> (ViewConfiguration.getMinimumFlingVelocity() >>> 12);
        } else {
            value = (char) (54166 - TextUtils.indexOf("", "", 0, 0));
            prefixValue = View.MeasureSpec.makeMeasureSpec(0, 0) + 9;
            id = 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        }
        return decode(value, prefixValue, id).intern();
    }

    /**
     * Decodes a string from the encoded character table.
     */
    private static String decode(char key, int symbolTable, int cpuAbi) {
        synchronized (CharDecoder.lock) {
            // symbolTable is the output length and cpuAbi the start offset into encodedChars; for
            // example, position 2 with offset 28 reads encodedChars[30].
            char[] decoded = new char[symbolTable];
            CharDecoder.index = 0;
            while (CharDecoder.index < symbolTable) {
                // The XOR is done in long, then narrowed through int to char, so only the low 16
                // bits of index * key ^ key survive.
                decoded[CharDecoder.index] = (char) (int) (encodedChars[CharDecoder.index + cpuAbi] ^ CharDecoder.index * HyBidInfo.key ^ key);
                CharDecoder.index++;
            }
            return new String(decoded);
        }

    }

}
