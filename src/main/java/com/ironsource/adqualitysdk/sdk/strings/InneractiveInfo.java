/*
 * Describes one ad SDK to AdProvider: getSdkName and getPackageName rebuild strings through
 * decode, getSdkClass returns the InneractiveAdManager class, and createAdapter passes the decoded
 * package name to an InneractiveClassResolver. The public methods shift the static cursor and
 * counter fields modulo 128, and the parity of each new sum chooses which arguments reach decode.
 * decode holds CharDecoder.lock because its loop position lives in CharDecoder's shared static
 * field.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveInfo extends AdProvider {

    // rolling state, advanced on every call
    private static int cursor = 1;
    private static int counter;
    private static char[] encodedChars = new char[]{};
    /**
     * Multiplied by the output position in decode and XORed into each char.
     */
    private static long key = 759193906146009801L;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = counter + 121;
        cursor = next % 128;
        String decoded;
        // The parity of next picks between two argument sets for decode.
        if (next % 2 == 0) {
            final char value = (char) View.resolveSizeAndState(0, 1, 0);
            final int salt = (ViewConfiguration.getJumpTapTimeout() - 115) * 99;
            ViewConfiguration.getZoomControlsTimeout();
            decoded = decode(value, salt, 0);
        } else {
            final char value = (char) View.resolveSizeAndState(0, 0, 0);
            final int salt = 55 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The offset is 1 minus the sign of the zoom controls timeout, so a positive timeout
            // gives offset 0 and a zero timeout gives 1.
            decoded = decode(value, salt, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        }
        return decoded.intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = counter + 87;
        cursor = next % 128;
        int parity = next % 2;
        Class<InneractiveAdManager> NewInstance = InneractiveAdManager.class;
        if (parity == 0) {
            throw null;
        }
        return NewInstance;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        InneractiveClassResolver adapter = new InneractiveClassResolver(this.getPackageName());
        int next = counter + 113;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        // Unlike the other methods, this one reads cursor and writes counter, then writes cursor
        // again after decoding.
        int next = cursor + 105;
        counter = next % 128;
        char value;
        int salt;
        int cpuAbi;
        if (next % 2 != 0) {
            value = (char) (43770 % (ViewConfiguration.getTouchSlop() >>> 85));
            salt = 53 >>> (ViewConfiguration.getScrollDefaultDelay() >> 99);
            cpuAbi = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() << 32);
        } else {
            value = (char) (43770 - (ViewConfiguration.getTouchSlop() >> 8));
            salt = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            // On this path, the length is 11 minus the scroll delay shifted right by 16, and the
            // start offset is 55 minus the drawing cache size shifted right by 24.
            cpuAbi = 55 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        }
        String decoded = decode(value, salt, cpuAbi).intern();
        int after = counter + 85;
        cursor = after % 128;
        if (after % 2 == 0) {
            int crash = 80 / 0;
        }
        return decoded;
    }

    /**
     * Decodes a string from the encoded character table.
     */
    private static String decode(char key, int salt, int cpuAbi) {
        synchronized (CharDecoder.lock) {
            // salt is the number of chars produced, read from encodedChars starting at cpuAbi; a
            // salt of 0 gives an empty string.
            char[] decoded = new char[salt];
            CharDecoder.index = 0;
            while (CharDecoder.index < salt) {
                decoded[CharDecoder.index] = (char) (int) (encodedChars[CharDecoder.index + cpuAbi] ^ CharDecoder.index * InneractiveInfo.key ^ key);
                CharDecoder.index++;
            }
            return new String(decoded);
        }
    }

}
