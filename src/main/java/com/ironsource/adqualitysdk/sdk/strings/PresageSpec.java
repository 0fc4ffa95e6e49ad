/*
 * Holds two AdProvider descriptions. The outer class pairs its SDK class with a PresageAdapter,
 * and the nested static class pairs another SDK class with a BannerAdapter. Each resolves its name
 * and package strings at run time: the outer one uses decodeXor on top of
 * DecryptState.decryptChars, and the nested one uses decodeShifted. In both, createAdapter passes
 * getPackageName's result to the adapter constructor. Each class has its own static counter pair
 * stepped modulo 128, and each decoder locks its state holder because the loop indices live in
 * static fields there.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageSpec extends AdProvider {

    private static int primaryCounter = 1;

    private static int secondaryCounter;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = primaryCounter + 83;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String adp =
                decodeXor("", Color.argb(0, 0, 0, 0)).intern();
        int after = primaryCounter + 119;
        secondaryCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 98 / 0;
        }
        return adp;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        // Both counter updates use the value captured here. With primaryCounter 1, next is 62 and
        // after is 18, so secondaryCounter ends at 18.
        int current = primaryCounter;
        int next = current + 61;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Class<Presage> sdk = Presage.class;
        int after = current + 17;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return sdk;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        PresageAdapter adp = new PresageAdapter(getPackageName());
        int next = primaryCounter + 15;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return adp;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        // Unlike getSdkName, this method derives primaryCounter from secondaryCounter.
        int next = secondaryCounter + 59;
        primaryCounter = next % 128;
        int parity = next % 2;
        String adp =
                decodeXor("", ViewConfiguration.getLongPressTimeout() >> 16).intern();
        int after = secondaryCounter + 97;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return adp;
    }

    /**
     * reSeed serves as the key to decryptChars and also as the per-position multiplier in the XOR
     * loop below.
     */
    private static long reSeed = 2841101729363958740L;

    // The first four decrypted chars act as a repeating key for the remaining ones.
    private static String decodeXor(String s, int i) {
        char[] c = s != null ? s.toCharArray() : null;
        String result;
        synchronized (DecryptState.lock) {
            // The first four decrypted chars form the repeating key and are left out of the
            // returned string.
            int csize = 4;
            final char[] reDecrypted = DecryptState.decryptChars(reSeed, c, i);
            DecryptState.dex = csize;
            while (DecryptState.dex < reDecrypted.length) {
                // dataIndex counts payload positions from zero: dex 4 gives 0 and dex 5 gives 1.
                DecryptState.dataIndex = DecryptState.dex - csize;
                // Each payload char is XORed with key char dex%4 and with the low 16 bits of
                // dataIndex*reSeed. At dataIndex 0 that product is 0, so the first payload char
                // depends only on key char 0.
                reDecrypted[DecryptState.dex] = (char) (reDecrypted[DecryptState.dex] ^ reDecrypted[(DecryptState.dex % csize)] ^ DecryptState.dataIndex * reSeed);
                DecryptState.dex++;
            }
            // Skipping the key leaves a string four chars shorter than the decrypted array.
            result = new String(reDecrypted, csize, reDecrypted.length - csize);
        }
        return result;
    }

    /**
     * As a static nested class, it declares its own counters, separate from the outer class's.
     */
    public static final class OguryRewardSpec extends AdProvider {

        private static int primaryCounter = 1;

        private static int secondaryCounter;

        @Override
        public final String getSdkName() {
            int zero = 2 % 2;
            int next = primaryCounter + 97;
            secondaryCounter = next % 128;
            // The parity of next picks the call. With primaryCounter 1, next is 98, which is even,
            // so the second call runs. That call gets length 24, offset 24 and shiftBy 211 when
            // the scroll delay is under 65536 and the bar size is under 256. Since the offset
            // equals the length, the rotation changes nothing and no reversal happens.
            String adp = (next % 2 != 0
                    ? decodeShifted(true, 113 << Color.green(0),
                    "",
                    98 - (ViewConfiguration.getScrollDefaultDelay() << 30),
                    10974 / (ViewConfiguration.getScrollBarSize() >> 83))
                    : decodeShifted(false, 24 - Color.green(0),
                    "",
                    24 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    211 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
            int after = secondaryCounter + 77;
            primaryCounter = after % 128;
            int afterParity = after % 2;
            return adp;
        }

        @Override
        public final Class getSdkClass() {
            int zero = 2 % 2;
            // Both updates start from the captured secondaryCounter, so the second one overwrites
            // the first.
            int current = secondaryCounter;
            int next = current + 37;
            primaryCounter = next % 128;
            int parity = next % 2;
            Class<OguryReward> sdk = OguryReward.class;
            int after = current + 121;
            primaryCounter = after % 128;
            int afterParity = after % 2;
            return sdk;
        }

        @Override
        public final BridgeBase createAdapter() {
            int zero = 2 % 2;
            BannerAdapter adp = new BannerAdapter(getPackageName());
            int next = primaryCounter + 13;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                int crash = 88 / 0;
            }
            return adp;
        }

        @Override
        public final String getPackageName() {
            int zero = 2 % 2;
            int next = primaryCounter + 79;
            secondaryCounter = next % 128;
            int parity = next % 2;
            // This yields length 5 while the jump-tap timeout is under 65536. A positive scroll
            // friction gives offset 4, and makeMeasureSpec(0, 0) is 0, so shiftBy is 226 and each
            // char moves up by 226 - 113 = 113.
            int neededLength = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String adp =
                    decodeShifted(true, neededLength, "", 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0) + 226).intern();
            int after = primaryCounter + 69;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return adp;
        }

        /**
         * charShift is subtracted after shiftBy, so the net shift per char is shiftBy minus 113.
         */
        private static int charShift = 113;

        // Shifts each char, rotates the result left by offset and optionally reverses it.
        private static String decodeShifted(boolean forward, int neededLength, String cipher, int offset, int shiftBy) {
            char[] c = (cipher != null ? cipher.toCharArray() : null);
            String result;
            synchronized (ShiftState.lock) {
                // Exactly neededLength chars are read from cipher, so cipher must be at least that
                // long.
                char[] array = new char[neededLength];
                ShiftState.dex = 0;
                while (ShiftState.dex < neededLength) {
                    ShiftState.current = c[ShiftState.dex];
                    // Char arithmetic wraps modulo 65536, so a shift that passes 0xFFFF or drops
                    // below 0 wraps around.
                    array[ShiftState.dex] = (char) (ShiftState.current + shiftBy);
                    array[ShiftState.dex] -= charShift;
                    ShiftState.dex++;
                }
                // Rotates left by offset: with length 5 and offset 2, ABCDE becomes CDEAB. An
                // offset equal to the length leaves the array as it was, and zero or a negative
                // offset skips the step.
                if (offset > 0) {
                    ShiftState.shift = offset;
                    char[] arrayCopy = new char[neededLength];
                    System.arraycopy(array, 0, arrayCopy, 0, neededLength);
                    System.arraycopy(arrayCopy, 0, array, neededLength - ShiftState.shift, ShiftState.shift);
                    System.arraycopy(arrayCopy, ShiftState.shift, array, 0, neededLength - ShiftState.shift);
                }
                // Reversal runs after rotation, so CDEAB becomes BAEDC.
                if (forward) {
                    char[] guard = new char[neededLength];
                    ShiftState.dex = 0;
                    while (ShiftState.dex < neededLength) {
                        guard[ShiftState.dex] = array[neededLength - ShiftState.dex - 1];
                        ShiftState.dex++;
                    }
                    array = guard;
                }
                result = new String(array);
            }
            return result;
        }
    }
}
