/*
 * Connects a BridgeBase host to the Moloco SDK. It reads the SDK version from a BuildConfig field,
 * maps class-name strings to Moloco classes, and supplies named handlers that get the Moloco
 * singleton and read or set a banner's show listener. Each name it compares or returns comes from
 * one of two private decoders. decodeChars looks values up in charTable, and decodeBlocks runs
 * blocks through a keyed cipher using intKeyTable. Most methods also step the static counters
 * flowCounter and flowState modulo 128, and the parity of each step picks a branch, so results can
 * depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three overrides supply version lookup, name-to-class resolution and the handler map that
 * BridgeBase consumes.
 */
public final class MolocoBridge extends BridgeBase {
    /**
     * Starts at 1. Every update is a sum taken % 128, so it stays in 0..127 and its parity steers
     * later branches.
     */
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * As initialized this flag is true and nothing here changes it, so decodeChars always takes
     * the byte path first.
     */
    private static boolean useByteMode = true;
    private static boolean useCharMode = true;
    /**
     * Subtracted from each character looked up in charTable by decodeChars.
     */
    private static int keyOffset = 117;
    private static char[] charTable = {};
    /**
     * Cloned per decodeBlocks call as its key schedule, so the expandKey mutations never reach
     * this static array.
     */
    private static int[] intKeyTable = {};

    /**
     * The class name is passed to BridgeBase unchanged.
     */
    public MolocoBridge(String sdkClassName) {
        super(sdkClassName);
    }

    @Override
    public final String getSdkVersion() {
        int unused = 2 % 2;
        // With the initial flowCounter of 1 the sum is 44, which is even, so the first call takes
        // the second branch. flowCounter itself is not advanced here.
        int step = flowCounter + 43;
        flowState = step % 128;
        int parity = step % 2;
        // Any failure in the loader, the reflection or the decoding is caught and reported as
        // null, so callers must handle a missing version.
        try {
            String name;
            if (parity != 0) {
                name = ClassFinder.getInstance().getLoader().getFieldValue(BuildConfig.class,
                        decodeChars(null, null, 3 / Color.alpha(1), "").intern());
            } else {
                // Color.alpha(0) is 0, so the decoder offset is 127.
                name = ClassFinder.getInstance().getLoader().getFieldValue(BuildConfig.class,
                        decodeChars(null, null, 127 - Color.alpha(0), "").intern());
            }
            return name;
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    final Class resolveClass(String className) {
        // Only the hash case that matches without assigning leaves this default of 2, so that one
        // name resolves to MolocoAd.
        int classIndex = 2;
        int unused = 2 % 2;
        // The hash code only narrows the candidates, and the equals check against the decoded name
        // guards against collisions. A hash hit with a different string gives -1 and therefore
        // null.
        switch (className.hashCode()) {
            case -1984684559:
                // The pressed-state duration is far below 65536 ms, so the shift yields 0 and the
                // offset is 127.
                if (className.equals(decodeChars(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern())) {
                    int current = flowCounter;
                    int step = current + 117;
                    flowState = step % 128;
                    int parity = step % 2;
                    int step2 = current + 13;
                    flowState = step2 % 128;
                    if (step2 % 2 != 0) {
                        int quotient = 5 / 2;
                    }
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case -1940439161:
                // View.getDefaultSize(0, 0) returns 0 for an unspecified spec, so 16 characters of
                // decoded output are kept.
                if (className.equals(decodeBlocks(new int[]{}, View.getDefaultSize(0, 0) + 16).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            case -1921270373:
                if (className.equals(decodeChars(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "").intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case -1483746188:
                if (className.equals(decodeBlocks(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 12).intern())) {
                    // Parity picks the class. From the initial flowCounter of 1 the sum is 4,
                    // which is even, giving index 3 (AdFormatType), while an odd sum gives 5
                    // (Banner).
                    int step = flowCounter + 3;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 5;
                        break;
                    }
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -1473265726: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeChars(null, null,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, "").intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1435839138:
                if (className.equals(decodeChars(null, null, 127 - View.resolveSize(0, 0), "").intern())) {
                    int step = flowCounter + 25;
                    int next = step % 128;
                    flowState = next;
                    // An odd sum gives 113, which the second switch sends to its default and so to
                    // null. An even sum gives 8, FullscreenAd. flowCounter is then advanced from
                    // the new flowState.
                    classIndex = step % 2 != 0 ? 113 : 8;
                    next += 107;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    break;
                }
                classIndex = -1;
                break;
            case -1413560652: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeChars(null, null,
                        128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1323289850: {
                if (!className.equals(decodeChars(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern())) {
                    classIndex = -1;
                    break;
                }
                int step = flowState + 101;
                flowCounter = step % 128;
                int parity = step % 2;
                classIndex = 17;
                break;
            }
            case -789262976:
                // getPackedPositionChild(0L) is -1 because 0L packs a group position, so the
                // offset is 126 + 1 = 127.
                if (!className.equals(decodeChars(null, null, 126 - ExpandableListView.getPackedPositionChild(0L), "").intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 16;
                break;
            case -671875674:
                // Searching an empty string returns -1, so the offset is 127.
                if (className.equals(decodeChars(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case -556413696:
                // getOffsetBefore at offset 0 returns 0, giving 127.
                if (className.equals(decodeChars(null, null, TextUtils.getOffsetBefore("", 0) + 127, "").intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case -543102915: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Elapsed CPU time is positive for a running process, so the sign term is 1 and
                // the offset is 127.
                if (className.equals(decodeChars(null, null,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, "").intern())) {
                    int step = flowCounter + 123;
                    flowState = step % 128;
                    // As with the FullscreenAd case, an odd sum yields an index the second switch
                    // does not handle, so the result is null.
                    classIndex = step % 2 != 0 ? 114 : 12;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -517600968:
                if (className.equals(decodeChars(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case -316379660:
                if (className.equals(decodeChars(null, null, android.os.Process.getGidForName("") + 128, "").intern())) {
                    break;
                }
                classIndex = -1;
                break;
            case 320151695:
                if (className.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 14).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case 664452134:
                // Process ids below 4194304 shift to 0, so 77 characters are kept.
                if (className.equals(decodeBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 77).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 704479150:
                // getAbsoluteGravity(0, 0) is 0, so this case and the next decode with identical
                // arguments and compare against the same string.
                if (className.equals(decodeChars(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    int step = flowCounter + 119;
                    flowState = step % 128;
                    int parity = step % 2;
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case 1395486086:
                if (className.equals(decodeChars(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    int step = flowState + 41;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case 1928690944:
                if (className.equals(decodeChars(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 1982491468: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is never below 0, so the comparison against -1 gives 1 and the
                // offset is 128 - 1 = 127.
                if (className.equals(decodeChars(null, null,
                        128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            }
            default:
                classIndex = -1;
                break;
        }
        // Several indices share a class: 5 and 6 give Banner, 14 and 15 MraidActivity, 16 and 17
        // StaticAdActivity, 18 and 19 VastActivity. Any index without a case returns null.
        switch (classIndex) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        int i = 2 % 2;
        // Each call builds a new map, so handlers are not shared between calls.
        Map<String, BridgeBase.MethodHandler> m = new HashMap<>();
        // The double-tap timeout is well below 65536 ms, so the shift is 0 and the key length is
        // 20.
        m.put(decodeBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> p, CallContext cc) {
                return MolocoBridge.getMolocoInstance();
            }
        });
        // The handler casts argument 0 to Banner, so callers must pass the banner first or get a
        // ClassCastException.
        m.put(decodeChars(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> p, CallContext cc) {
                return MolocoBridge.getAdShowListener((Banner) p.get(0));
            }
        });
        // Color.argb(0, 0, 0, 0) is 0, so the key length is 23. The handler expects the banner at
        // index 0 and the listener at index 1, and returns null because the setter has no result.
        m.put(decodeBlocks(new int[]{}, 23 - Color.argb(0, 0, 0, 0)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> p, CallContext cc) {
                MolocoBridge.setAdShowListener((Banner) p.get(0), (BannerAdShowListener) p.get(1));
                return null;
            }
        });
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        return m;
    }

    /**
     * Returns the process-wide Moloco.INSTANCE typed as Object, so the handler map can return it
     * without exposing the SDK type.
     */
    private static Object getMolocoInstance() {
        int i = 2 % 2;
        int i2 = flowState + 109;
        flowCounter = i2 % 128;
        int parity = i2 % 2;
        Moloco moloco = Moloco.INSTANCE;
        int i3 = flowCounter + 63;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return moloco;
    }

    /**
     * The banner must be non-null, since its getter is called directly.
     */
    private static BannerAdShowListener getAdShowListener(Banner banner) {
        int i = 2 % 2;
        int i2 = flowState + 29;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            banner.getAdShowListener();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return banner.getAdShowListener();
    }

    private static void setAdShowListener(Banner target, BannerAdShowListener listener) {
        int i = 2 % 2;
        int i2 = flowCounter + 111;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // The listener is assigned before any counter-driven branch runs, so the banner is updated
        // whatever follows.
        target.setAdShowListener(listener);
        if (i3 != 0) {
            int quotient = 95 / 0;
        }
        int i4 = flowState + 17;
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeChars(String encodedChars, int[] encodedInts, int offset, String encodedBytes) {
        // Only the input selected by the mode flags is read. As initialized that is encodedBytes,
        // so the char and int arguments may be null.
        byte[] bytes;
        char[] chars;
        try {
            if (encodedBytes != null) {
                bytes = encodedBytes.getBytes("");
            } else {
                bytes = null;
            }
            if (encodedChars != null) {
                chars = encodedChars.toCharArray();
            } else {
                chars = null;
            }
            // DecodeState.index and DecodeState.length are shared statics. Holding this lock keeps
            // concurrent decodes from overwriting each other's loop position.
            synchronized (DecodeState.lock) {
                char[] codeTable = MolocoBridge.charTable;
                int key = keyOffset;
                if (useByteMode) {
                    char[] decipheredText = new char[(DecodeState.length = bytes.length)];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Input is read from the end. Output position i uses input element n-1-i
                        // plus offset as the table index, minus key. For example, with offset 127
                        // and key 117, a last byte b becomes the first character, charTable[b +
                        // 127] - 117.
                        decipheredText[DecodeState.index] = (char) (codeTable[(bytes[(DecodeState.length - 1) - DecodeState.index]) + offset] - key);
                        DecodeState.index++;
                    }
                    return new String(decipheredText);
                }
                if (useCharMode) {
                    char[] decipheredText2 = new char[(DecodeState.length = chars.length)];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Unlike the byte path, the char and int paths subtract offset from each
                        // element rather than adding it.
                        decipheredText2[DecodeState.index] = (char) (codeTable[(chars[(DecodeState.length - 1) - DecodeState.index]) - offset] - key);
                        DecodeState.index++;
                    }
                    return new String(decipheredText2);
                }
                char[] decipheredText3 = new char[(DecodeState.length = encodedInts.length)];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decipheredText3[DecodeState.index] = (char) (codeTable[(encodedInts[(DecodeState.length - 1) - DecodeState.index]) - offset] - key);
                    DecodeState.index++;
                }
                return new String(decipheredText3);
            }
        } catch (Throwable th) {
            // Every failure, checked or not, leaves the method as an unchecked throw with its
            // original type.
            throw sneakyThrow(th);
        }
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher keyed by intKeyTable.
    private static String decodeBlocks(int[] encoded, int length) {
        String str;
        synchronized (BlockCipher.lock) {
            char[] chunk = new char[4];
            // Each 32-bit input int yields two chars. Every block reads index and index + 1, so
            // encoded must have an even length.
            char[] result = new char[(encoded.length << 1)];
            int[] schedule = MolocoBridge.intKeyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encoded.length) {
                // Splitting each int into 16-bit halves and rejoining them rebuilds the same
                // 32-bit left and right words.
                chunk[0] = (char) (encoded[BlockCipher.index] >> 16);
                chunk[1] = (char) encoded[BlockCipher.index];
                chunk[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                chunk[3] = (char) encoded[BlockCipher.index + 1];
                BlockCipher.left = (chunk[0] << 16) + chunk[1];
                BlockCipher.right = (chunk[2] << 16) + chunk[3];
                // The schedule is expanded before and after every block and mutated in place, so
                // each block is processed under a different key state.
                BlockCipher.expandKey(schedule);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with that round's subkey, passes it through
                    // roundFunction, XORs the result into right, then swaps the halves.
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= schedule[round]) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                // Undoes the last round's swap, then whitens both halves with the final two
                // subkeys, 16 and 17.
                int temp2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp2;
                BlockCipher.right = temp2 ^ schedule[16];
                BlockCipher.left ^= schedule[17];
                int out1 = BlockCipher.left;
                int out2 = BlockCipher.right;
                chunk[0] = (char) (out1 >>> 16);
                chunk[1] = (char) out1;
                chunk[2] = (char) (out2 >>> 16);
                chunk[3] = (char) out2;
                BlockCipher.expandKey(schedule);
                result[BlockCipher.index << 1] = chunk[0];
                result[(BlockCipher.index << 1) + 1] = chunk[1];
                result[(BlockCipher.index << 1) + 2] = chunk[2];
                result[(BlockCipher.index << 1) + 3] = chunk[3];
                BlockCipher.index += 2;
            }
            // length must not exceed twice encoded.length, because it selects how many leading
            // chars of the result become the string.
            str = new String(result, 0, length);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(th) even though the
        // method never returns.
        throw (T) thrown;
    }
}
