/*
 * Validates custom mediation revenue and records it asynchronously. reportRevenue checks the
 * amount, the mediation network name and the ad type, then queues an Action on the activity
 * tracker's executor. That Action puts the revenue's JSON, as a one-element list, into the
 * DataStore under a decoded key and then sets the reported flag. RevenueReleaseAction, which
 * reaches a reporter through a RevenueBackgroundListener, uses the same static accessors to remove
 * an entry and clear the flag. Log texts and network names come from two local decoders that
 * serialise on shared state objects, and static counters advanced modulo 128 pick between
 * alternate paths by their parity.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {

    // Counters whose parity selects between alternate branches.
    static int stateCounter = 1;
    static int stateIndex;
    /**
     * Subtracted from every table entry that lookupString emits.
     */
    private static int charOffset = 54;
    /**
     * lookupString tests decodeFromBytes first; decodeFromChars is consulted only when that is
     * false, and the int-array input is used only when both are false.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static long cipherSeed;
    private static int cipherMask;
    private static char cipherChar = '\u2e99';
    private static char[] charTable = {};
    /**
     * Set by the executor task after a store and cleared by RevenueReleaseAction after its
     * removal; it is read and written only through the static helpers below.
     */
    boolean revenueReported;
    /**
     * Store shared with the release action: the report task puts entries here and the release
     * action removes one.
     */
    final DataStore eventSender;

    /**
     * Package accessor for the flag, called by RevenueReleaseAction; the flag is returned on the
     * path where stateCounter + 121 is even.
     */
    static boolean isRevenueReported(RevenueReporter reporter) {
        int next = stateCounter + 121;
        stateIndex = next % 128;
        boolean reported = reporter.revenueReported;
        if (next % 2 != 0) {
            throw null;
        }
        return reported;
    }

    static boolean setRevenueReported(RevenueReporter reporter, boolean value) {
        stateIndex = (stateCounter + 103) % 128;
        reporter.revenueReported = value;
        stateCounter = (stateIndex + 1) % 128;
        return value;
    }

    /**
     * Package accessor used by the report task to put and by the release action to remove; it
     * returns the DataStore given to the constructor.
     */
    static DataStore getEventSender(RevenueReporter reporter) {
        int index = stateIndex;
        stateCounter = (index + 47) % 128;
        DataStore sender = reporter.eventSender;
        int next = index + 27;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 60 / 0;
        }
        return sender;
    }

    /**
     * Gateway from the anonymous report task to the private buildRevenueJson; it returns that JSON
     * on the path where stateCounter + 17 is even.
     */
    static JSONObject revenueJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int next = stateCounter + 17;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            buildRevenueJson(revenue);
            ((RevenueReporter) null).superHashCode();
            throw null;
        }
        return buildRevenueJson(revenue);
    }

    public RevenueReporter(DataStore dataStore) {
        eventSender = dataStore;

        // eventSender is already assigned here, so the listener receives a reporter whose store
        // field is set.
        RevenueBackgroundListener lifecycleListener = new RevenueBackgroundListener(this);
        LifecycleTracker.getInstance().addListener(lifecycleListener);
    }

    /**
     * Returns as soon as validation is done: the store write and the flag update happen later on
     * the executor thread, and invalid revenue is dropped without queuing anything.
     */
    public final void reportRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        int next = stateCounter + 25;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            isRevenueValid(revenue);
            throw null;
        }
        if (isRevenueValid(revenue)) {
            RevenueReporter reporter = this;
            // The task captures reporter and revenue, so the JSON reflects the revenue object's
            // state when the task runs, not when reportRevenue was called.
            ActivityTracker.getInstance().getExecutor().execute(new Action() {
                private static int stateIndex;
                private static short[] shortTable;
                private static int stateCounter = 1;
                // charBase is added to the base argument to form the first decoded char,
                // tableOffset shifts every table position, and lengthOffset is added to the length
                // argument.
                private static int charBase = -1550483995;
                private static int tableOffset = -235124712;
                private static int lengthOffset = 24;
                private static byte[] byteTable = {};

                @Override
                public final void run() {
                    stateIndex = (stateCounter + 21) % 128;
                    RevenueReporter.getEventSender(reporter)
                            .put(decodeString(Color.argb(0, 0, 0, 0) + 1550484104,
                            (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            235124711 - TextUtils.indexOf("", '0', 0, 0), (byte) (View.getDefaultSize(0, 0) - 30),
                            TextUtils.lastIndexOf("", '0') - 24).intern(),
                            Collections.singletonList(RevenueReporter.revenueJson(reporter, revenue)));
                    // Set only after put returns, so the release action sees true only once an
                    // entry has been written.
                    RevenueReporter.setRevenueReported(reporter, true);
                    stateIndex = (stateCounter + 43) % 128;
                }

                // Decodes an obfuscated string from the byte or short table.
                private static String decodeString(int base, short delta, int start, byte key, int length) {
                    String result;
                    // ByteCipherState holds the cursor, key and previous char as shared statics,
                    // so the whole decode runs under its lock.
                    synchronized (ByteCipherState.lock) {
                        StringBuilder builder = new StringBuilder();
                        int offset = lengthOffset;
                        // The char count is length + lengthOffset; for example, a length of -25
                        // gives -1, which switches to reading the count from the table.
                        int total = length + offset;
                        int fromTable = 0;
                        if (total == -1) {
                            fromTable = 1;
                        }
                        if (fromTable != 0) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                // The table entry at tableOffset + start, plus lengthOffset,
                                // becomes the count; the short table is used only when byteTable
                                // is null.
                                total = (byte) (bytes[tableOffset + start] + offset);
                            } else {
                                total = (short) (shortTable[tableOffset + start] + offset);
                            }
                        }
                        if (total > 0) {
                            // The total - 1 entries read lie from start + tableOffset + fromTable
                            // upward but are consumed from the top down, one decrement per char;
                            // fromTable skips the entry that held the count.
                            ByteCipherState.position = start + total - 2 + tableOffset + fromTable;
                            ByteCipherState.key = key;
                            // The first char needs no table entry, which is why only total - 1
                            // entries are read.
                            ByteCipherState.current = (char) (base + charBase);
                            builder.append(ByteCipherState.current);
                            ByteCipherState.previous = ByteCipherState.current;
                            ByteCipherState.count = 1;
                            while (ByteCipherState.count < total) {
                                byte[] bytes = byteTable;
                                // Each char is the previous one plus (entry + delta) XOR key; for
                                // example, a previous char of 100 with (entry + delta) ^ key = 5
                                // gives 105, so each entry encodes a step from its predecessor.
                                if (bytes != null) {
                                    byte value = bytes[ByteCipherState.position--];
                                    ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (value + delta) ^ ByteCipherState.key));
                                } else {
                                    short value = shortTable[ByteCipherState.position--];
                                    ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (value + delta) ^ ByteCipherState.key));
                                }
                                builder.append(ByteCipherState.current);
                                ByteCipherState.previous = ByteCipherState.current;
                                ByteCipherState.count++;
                            }
                        }
                        result = builder.toString();
                    }
                    return result;
                }
            });
            stateCounter = (stateIndex + 123) % 128;
        }
    }

    /**
     * Checks, in order, a non-null revenue, the amount threshold, a mediation network with a
     * non-empty name and a supported ad type. Each failed check after the null test logs a tag and
     * a message through Logger and returns false; a null revenue returns false without logging.
     */
    private boolean isRevenueValid(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int next = stateCounter + 29;
            stateIndex = next % 128;
            // The lower bound depends on counter parity: with stateCounter at 1, 1 + 29 = 30 is
            // even, so only negative amounts are rejected; an odd sum raises the bound to 1.0.
            if (next % 2 != 0 ? revenue.getRevenue() < 1.0 : revenue.getRevenue() < 0.0) {
                char keyChar = (char) (58361 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.log(decryptString("\0\0\0\0", keyChar,
                        "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "")
                        .intern(),
                        lookupString(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "")
                        .intern());
                return false;
            }
            // A null network, or one that getNetworkName maps to an empty string, fails here.
            if (!hasMediationNetwork(revenue.getMediationNetwork())) {
                stateCounter = (stateIndex + 33) % 128;
                String tag = decryptString("\0\0\0\0", (char) (58361 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "",
                        TextUtils.getOffsetBefore("", 0), "").intern();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Logger.log(tag,
                        decryptString("\0\0\0\0",
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        "",
                        View.resolveSize(0, 0), "").intern());
                return false;
            }
            if (isSupportedAdType(revenue.getAdType())) {
                return true;
            }
            // Reached only for an unsupported ad type; after logging, control falls to the final
            // return false.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.log(decryptString("\0\0\0\0", (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58360),
                    "",
                    TextUtils.getOffsetBefore("", 0), "").intern(),
                    decryptString("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 5110),
                    "",
                    View.getDefaultSize(0, 0), "").intern());
        }
        return false;
    }

    /**
     * Null is rejected before getNetworkName is called; any enum value that getNetworkName does
     * not list maps to an empty string and is rejected too.
     */
    private static boolean hasMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
        stateIndex = (stateCounter + 3) % 128;
        if (mediationNetwork != null && !TextUtils.isEmpty(getNetworkName(mediationNetwork))) {
            stateIndex = (stateCounter + 117) % 128;
            return true;
        }
        return false;
    }

    /**
     * Accepts INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED on the paths that return; any other
     * type, including null, returns false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int next = stateCounter + 15;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                && adType != ISAdQualityAdType.REWARDED_VIDEO) {
            int after = stateIndex + 63;
            stateCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            // REWARDED is tested after the first three, so it also reaches the final return true.
            if (adType != ISAdQualityAdType.REWARDED) {
                stateIndex = (stateCounter + 53) % 128;
                return false;
            }
        }
        return true;
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        BridgeHandler mediationBridge = new BridgeHandler();
        mediationBridge.setFlag(true);
        mediationBridge.setRatio(Double.valueOf(revenue.getRevenue()));
        // The url reuses getNetworkName, so a revenue that passed isRevenueValid contributes a
        // non-empty value.
        mediationBridge.setUrl(getNetworkName(revenue.getMediationNetwork()));
        mediationBridge.setToken(revenue.getPlacement());
        JSONObject json = mediationBridge.toJson();
        int next = stateIndex + 103;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((RevenueReporter) null).superHashCode();
            throw null;
        }
        return json;
    }

    /**
     * Maps each listed network to a decoded name and any other value, null included, to an empty
     * string; each call mixes fixed constants with platform call results to form the decoder's key
     * char and offset.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        stateIndex = (stateCounter + 73) % 128;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int next = stateCounter + 117;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                // ADMOB has two decode calls with different key and offset arguments, chosen by
                // the parity of stateCounter + 117.
                return decryptString("\0\0\0\0", (char) (8389 >>> ExpandableListView.getPackedPositionType(0L)),
                        "", 928402126 >> (ViewConfiguration.getTouchSlop() >>> 126),
                        "").intern();
            }
            return decryptString("\0\0\0\0", (char) (ExpandableListView.getPackedPositionType(0L) + 9781),
                    "", (ViewConfiguration.getTouchSlop() >> 8) + 928402126,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            stateIndex = (stateCounter + 51) % 128;
            return lookupString(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            char keyChar = (char) (41598 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return decryptString("\0\0\0\0", keyChar, "",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, "")
                    .intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return lookupString(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            int next = stateCounter + 73;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                return lookupString(null, null, 35 / TextUtils.indexOf("", "", 0, 1),
                        "").intern();
            }
            return lookupString(null, null, TextUtils.indexOf("", "", 0, 0) + 127,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float maxVolume = AudioTrack.getMaxVolume();
            return decryptString("\0\0\0\0", (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    "",
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            stateIndex = (stateCounter + 51) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            return decryptString("\0\0\0\0", (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    "",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decryptString("\0\0\0\0", (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43769),
                    "", -782174107 - TextUtils.getOffsetAfter("", 0),
                    "").intern();
        }
        // This empty result is what hasMediationNetwork treats as a missing network.
        return "";
    }

    // Decodes an obfuscated string with a rolling four-char key state.
    private static String decryptString(String seed, char keyChar, String encoded, int offset, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The lock is needed because index and current are shared statics that the loop mutates.
        synchronized (CharCipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // keyChar is folded into the first key slot and offset is added to the third seed slot
            // before any output, so the same encoded text decodes differently for a different
            // keyChar or offset.
            keyState[0] = (char) (keyChar ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                int source = (CharCipherState.index + 2) % 4;
                int target = (CharCipherState.index + 3) % 4;
                // Index 0 reads key slot 0 and seed slot 2 and writes slot 3; index 1 reads slots
                // 1 and 3 and writes slot 0, so the four slots rotate.
                CharCipherState.current = (char) ((keyState[CharCipherState.index % 4] * 32718 + seedState[source]) % 65535);
                seedState[target] = (char) ((keyState[target] * 32718 + seedState[source]) / 65535);
                keyState[target] = CharCipherState.current;
                // Every output char also XORs in cipherSeed, cipherMask and cipherChar, which this
                // class never reassigns.
                decoded[CharCipherState.index] = (char) (int) (keyState[target] ^ encodedChars[CharCipherState.index] ^ cipherSeed ^ cipherMask ^ cipherChar);
                CharCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an obfuscated string by reversed lookups into the char table.
    private static String lookupString(String chars, int[] indices, int shift, String bytes) {
        // Input is read from the last element to the first, so output position i uses input
        // element length - 1 - i; that element indexes charTable, and the entry minus charOffset
        // is the output char.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (decodeFromBytes) {
                    char[] decoded = new char[TableCipherState.length = byteInput.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Byte mode adds shift to the index, while the other two modes subtract
                        // it; for example, a byte value of 3 with a shift of 2 reads charTable[5].
                        decoded[TableCipherState.index] = (char) (table[byteInput[TableCipherState.length - 1 - TableCipherState.index] + shift] - offset);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[TableCipherState.length = charInput.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (table[charInput[TableCipherState.length - 1 - TableCipherState.index] - shift] - offset);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableCipherState.length = indices.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    decoded[TableCipherState.index] = (char) (table[indices[TableCipherState.length - 1 - TableCipherState.index] - shift] - offset);
                    TableCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes can throw for an unsupported
            // charset, leaves as an unchecked throw through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that the path ends.
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode directly, since RevenueReporter does not override it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
