package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

import com.tapjoy.Tapjoy;

public final class TapjoySpec extends AdProvider {

    private static int primaryCounter = 1;

    private static int secondaryCounter;

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int next = secondaryCounter + 123;
        primaryCounter = next % 128;
        int length;
        int mirror;
        if (next % 2 == 0) {
            length = 25 % TextUtils.indexOf("", "", 0);
            mirror = AndroidCharacter.getMirror('v');
        } else {
            length = TextUtils.indexOf("", "", 0) + 17;
            mirror = AndroidCharacter.getMirror('0') + 47;
        }
        String adp =
                decodePairs(length, (byte) mirror, "").intern();
        int after = primaryCounter + 15;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return adp;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = secondaryCounter + 123;
        int current = next % 128;
        primaryCounter = current;
        if (next % 2 == 0) {
            Class<Tapjoy> sdk = Tapjoy.class;
            ((TapjoySpec) null).superHashCode();
            throw null;
        }
        Class<Tapjoy> sdk = Tapjoy.class;
        current += 101;
        secondaryCounter = current % 128;
        if (current % 2 != 0) {
            ((TapjoySpec) null).superHashCode();
            throw null;
        }
        return sdk;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        TapjoyAdapter adp = new TapjoyAdapter(getPackageName());
        int next = secondaryCounter + 77;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 91 / 0;
        }
        return adp;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int next = primaryCounter + 79;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String adp =
                decodePairs(6 - View.getDefaultSize(0, 0), (byte) (25 - Color.argb(0, 0, 0, 0)), "").intern();
        int after = secondaryCounter + 113;
        primaryCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return adp;
    }

    private static char[] grid = {};

    private static char gridSize = '\u0004';

    // Decodes character pairs through a square substitution grid.
    private static String decodePairs(int i, byte a, String s) {
        char[] c = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] c1 = grid;
            char c2 = gridSize;
            char[] c3 = new char[i];
            int k = i;
            if (k % 2 != 0) {
                c3[--k] = (char) (c[k] - a);
            }
            if (k > 1) {
                CipherState2.dex = 0;
                while (CipherState2.dex < k) {
                    CipherState2.first = c[CipherState2.dex];
                    CipherState2.second = c[CipherState2.dex + 1];
                    if (CipherState2.first == CipherState2.second) {
                        c3[CipherState2.dex] = (char) (CipherState2.first - a);
                        c3[CipherState2.dex + 1] = (char) (CipherState2.second - a);
                    } else {
                        CipherState2.x = CipherState2.first / c2;
                        CipherState2.y = CipherState2.first % c2;
                        CipherState2.z = CipherState2.second / c2;
                        CipherState2.w = CipherState2.second % c2;
                        if (CipherState2.y == CipherState2.w) {
                            CipherState2.x = (CipherState2.x + c2 - 1) % c2;
                            CipherState2.z = (CipherState2.z + c2 - 1) % c2;
                            int k1 = CipherState2.x * c2 + CipherState2.y;
                            int k2 = CipherState2.z * c2 + CipherState2.w;
                            c3[CipherState2.dex] = c1[k1];
                            c3[CipherState2.dex + 1] = c1[k2];
                        } else if (CipherState2.x == CipherState2.z) {
                            CipherState2.y = (CipherState2.y + c2 - 1) % c2;
                            CipherState2.w = (CipherState2.w + c2 - 1) % c2;
                            int k1 = CipherState2.x * c2 + CipherState2.y;
                            int k2 = CipherState2.z * c2 + CipherState2.w;
                            c3[CipherState2.dex] = c1[k1];
                            c3[CipherState2.dex + 1] = c1[k2];
                        } else {
                            int k1 = CipherState2.x * c2 + CipherState2.w;
                            int k2 = CipherState2.z * c2 + CipherState2.y;
                            c3[CipherState2.dex] = c1[k1];
                            c3[CipherState2.dex + 1] = c1[k2];
                        }
                    }
                    CipherState2.dex += 2;
                }
            }
            result = new String(c3);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
