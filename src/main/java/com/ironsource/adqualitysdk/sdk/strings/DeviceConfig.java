package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one set of settings per instance: two plain strings, one decoded string, a device id type,
 * three booleans and a string map. The constructor sets the defaults, and decodedValue is built
 * there by decodeString. Every accessor reads or writes its field and also moves the two shared
 * static counters, sequenceIndex and stateIndex, which stay in 0 to 127 through mod 128.
 * decodeString builds its text one char at a time in static fields of CryptoLockN while holding
 * that class's lock, reading entries from byteTable or, when that is null, from shortTable.
 */
public final class DeviceConfig {
    /**
     * Source of entries for decodeString; it is chosen whenever it is non-null, which holds for
     * this initial empty array.
     */
    private static byte[] byteTable = new byte[0];
    /**
     * Added to the offset argument in decodeString to give the first output char.
     */
    private static int seedA = 503712278;
    /**
     * Added to pos to index byteTable or shortTable.
     */
    private static int seedB = -299144777;
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
    private static int sequenceIndex = 1;
    /**
     * Added to the length argument in decodeString to give the number of chars to build.
     */
    private static int shiftA = 28;
    private static int stateIndex;
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    private Map<String, String> extras;
    private String decodedValue;
    private String primaryValue;
    private String secondaryValue;

    /**
     * Defaults: both plain strings empty, flagA true, flagB and flagC false, and an empty HashMap
     * for extras.
     */
    public DeviceConfig() {
        super();
        this.primaryValue = "";
        final int offset = -503712200 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        final short input = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
        // The sign of this packed position is reduced to -1, 0 or 1 before it is subtracted in the
        // pos argument below.
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The decoded text is interned, so equal results share one pooled String instance.
        this.decodedValue = decodeString(offset, input,
                299144777 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (byte) (ViewConfiguration.getTouchSlop() >> 8), -29 - TextUtils.indexOf("", "", 0, 0)).intern();
        this.flagA = true;
        this.secondaryValue = "";
        this.flagB = false;
        this.extras = new HashMap<>();
        this.flagC = false;
    }

    public final String getPrimaryValue() {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex;
        // stateIndex is written twice from the same snapshot of sequenceIndex and the second write
        // wins; with sequenceIndex 1 it ends at (1 + 45) % 128 = 46.
        stateIndex = (temp + 1) % 128;
        final int updated = (temp + 1) % 2;
        final String primaryValue = this.primaryValue;
        final int k = temp + 45;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            final int m = 73 / 0;
        }
        return primaryValue;
    }

    public final void setPrimaryValue(final String primaryValue) {
        final int seq1 = 2 % 2;
        // The next sequenceIndex comes from stateIndex; for example stateIndex 46 gives (46 + 115)
        // % 128 = 33.
        final int value = stateIndex + 115;
        sequenceIndex = value % 128;
        final int checkMod = value % 2;
        this.primaryValue = primaryValue;
        if (checkMod == 0) {
            throw null;
        }
    }

    /**
     * Synchronized on the instance, as setDecodedValue is, so reads and writes of decodedValue
     * through these two methods are serialized; the other accessors hold no lock.
     */
    public final synchronized String getDecodedValue() {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex + 77;
        stateIndex = temp % 128;
        final int updated = temp % 2;
        final String decodedValue = this.decodedValue;
        final int updatedNew = stateIndex + 45;
        sequenceIndex = updatedNew % 128;
        final int checkMod = updatedNew % 2;
        return decodedValue;
    }

    public final synchronized void setDecodedValue(final String decodedValue) {
        final int seq1 = 2 % 2;
        final int temp = stateIndex + 91;
        final int base = sequenceIndex = temp % 128;
        final int updated = temp % 2;
        this.decodedValue = decodedValue;
        final int next = base + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            try {
                final int n = 67 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Returns flagA, which is true for a new instance until setFlagA changes it.
     */
    public final boolean isFlagA() {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex;
        stateIndex = (temp + 77) % 128;
        final int updated = (temp + 77) % 2;
        final boolean flagA = this.flagA;
        final int base = stateIndex + 73;
        sequenceIndex = base % 128;
        final int checkMod = base % 2;
        return flagA;
    }

    public final void setFlagA(final boolean flagA) {
        final int seq1 = 2 % 2;
        final int base = sequenceIndex;
        final int first = base + 83;
        stateIndex = first % 128;
        final int checkMod = first % 2;
        this.flagA = flagA;
        if (checkMod != 0) {
            throw null;
        }
        final int second = base + 45;
        stateIndex = second % 128;
        final int updated = second % 2;
    }

    /**
     * Both branches read the same field, so the value returned does not depend on the parity of
     * base.
     */
    public final String getSecondaryValue() {
        final int seq1 = 2 % 2;
        final int base = sequenceIndex + 85;
        int current = base % 128;
        stateIndex = current;
        String secondaryValue;
        if (base % 2 != 0) {
            secondaryValue = this.secondaryValue;
            final int mod = 39 / 0;
        } else {
            secondaryValue = this.secondaryValue;
        }
        current += 55;
        sequenceIndex = current % 128;
        final int updated = current % 2;
        return secondaryValue;
    }

    public final void setSecondaryValue(final String secondaryValue) {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex;
        stateIndex = (temp + 101) % 128;
        final int updated = (temp + 101) % 2;
        this.secondaryValue = secondaryValue;
        // The second write replaces the first; with sequenceIndex 1, stateIndex becomes 102 and
        // then 118.
        stateIndex = (temp + 117) % 128;
        final int summed = temp + 117;
        final int updatedNew = summed % 2;
    }

    /**
     * Returns flagB, which is false for a new instance.
     */
    public final boolean isFlagB() {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex;
        stateIndex = (temp + 37) % 128;
        final int updated = (temp + 37) % 2;
        final boolean flagB = this.flagB;
        final int base = stateIndex + 89;
        sequenceIndex = base % 128;
        if (base % 2 == 0) {
            final int i = 4 / 0;
        }
        return flagB;
    }

    public final void setFlagB(final boolean flagB) {
        final int seq1 = 2 % 2;
        final int temp = stateIndex;
        final int first = temp + 125;
        sequenceIndex = first % 128;
        final int checkMod = first % 2;
        this.flagB = flagB;
        final int base = temp + 71;
        sequenceIndex = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        final int seq1 = 2 % 2;
        final int base = sequenceIndex + 11;
        stateIndex = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
        return this.deviceIdType;
    }

    public final void setDeviceIdType(final ISAdQualityDeviceIdType deviceIdType) {
        final int seq1 = 2 % 2;
        sequenceIndex = (stateIndex + 69) % 128;
        if ((stateIndex + 69) % 2 == 0) {
            this.deviceIdType = deviceIdType;
            throw null;
        }
        this.deviceIdType = deviceIdType;
    }

    /**
     * Returns the stored map itself and not a copy, so changes a caller makes to it show up in
     * this config.
     */
    public final Map<String, String> getExtras() {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex;
        stateIndex = (temp + 35) % 128;
        if ((temp + 35) % 2 != 0) {
            throw null;
        }
        final Map<String, String> extras = this.extras;
        final int summed = temp + 13;
        stateIndex = summed % 128;
        final int updated = summed % 2;
        return extras;
    }

    /**
     * Stores the caller's map reference without copying it.
     */
    public final void setExtras(final Map<String, String> extras) {
        final int seq1 = 2 % 2;
        final int temp = sequenceIndex;
        stateIndex = (temp + 125) % 128;
        if ((temp + 125) % 2 != 0) {
            this.extras = extras;
            throw null;
        }
        this.extras = extras;
    }

    /**
     * Returns flagC, which no method of this class sets back to false once enableFlagC has run.
     */
    public final boolean isFlagC() {
        final int seq1 = 2 % 2;
        final int temp = stateIndex + 107;
        final int base = sequenceIndex = temp % 128;
        final int checkMod = temp % 2;
        final boolean flagC = this.flagC;
        final int updated = base + 55;
        stateIndex = updated % 128;
        if (updated % 2 != 0) {
            throw null;
        }
        return flagC;
    }

    /**
     * The only way to change flagC; it can only turn the flag on.
     */
    public final void enableFlagC() {
        final int seq1 = 2 % 2;
        final int base = sequenceIndex + 43;
        stateIndex = base % 128;
        final int checkMod = base % 2;
        this.flagC = true;
    }

    // Rebuilds a string char by char, each one offset from the previous by a table entry.
    private static String decodeString(final int offset, final short input2, final int pos, final byte startOffset, final int length) {
        String first;
        // The working values live in static fields of CryptoLockN, so the whole build runs under
        // its lock to keep parallel callers from mixing their chars.
        synchronized (CryptoLockN.lock) {
            final StringBuilder result = new StringBuilder();
            final int taskA = DeviceConfig.shiftA;
            // The char count is length plus shiftA; it is replaced by a table entry only when this
            // sum is exactly -1.
            int count = length + taskA;
            int shift = 0;
            // The -1 case sets shift to 1, which reads the count from the table at seedB + pos and
            // also moves the start index up by one.
            if (count == -1) {
                shift = 1;
            }
            if (shift != 0) {
                final byte[] table = DeviceConfig.byteTable;
                if (table != null) {
                    count = (byte) (table[DeviceConfig.seedB + pos] + taskA);
                } else {
                    count = (short) (DeviceConfig.shortTable[DeviceConfig.seedB + pos] + taskA);
                }
            }
            // A count of zero or less skips the loop and returns an empty string.
            if (count > 0) {
                // The read index starts at the far end of the range and goes down by one per char,
                // so the table is read backwards.
                CryptoLockN.index = pos + count - 2 + DeviceConfig.seedB + shift;
                CryptoLockN.key = startOffset;
                // The first char comes from offset + seedA alone, not from the table.
                CryptoLockN.current = (char) (offset + DeviceConfig.seedA);
                result.append(CryptoLockN.current);
                CryptoLockN.previous = CryptoLockN.current;
                CryptoLockN.step = 1;
                // The loop appends count - 1 more chars, so the result has exactly count chars.
                while (CryptoLockN.step < count) {
                    final byte[] table = DeviceConfig.byteTable;
                    if (table != null) {
                        final byte dataValue = table[CryptoLockN.index--];
                        // Each char is the previous char plus the table entry, shifted by input2
                        // and XORed with the key; for example previous 65, entry 3, input2 0 and
                        // key 0 give 68.
                        CryptoLockN.current = (char) (CryptoLockN.previous + ((byte) (dataValue + input2) ^ CryptoLockN.key));
                    } else {
                        final short shortValue = DeviceConfig.shortTable[CryptoLockN.index--];
                        CryptoLockN.current = (char) (CryptoLockN.previous + ((short) (shortValue + input2) ^ CryptoLockN.key));
                    }
                    result.append(CryptoLockN.current);
                    CryptoLockN.previous = CryptoLockN.current;
                    CryptoLockN.step++;
                }
            }
            first = result.toString();
        }
        return first;
    }
}
