/*
 * Exposes Ogury/Presage SDK classes and a few static SDK calls to the bridge layer by name.
 * resolveClass maps a requested name to one of the SDK classes. createHandlerMap registers three
 * named handlers: one fetches the Presage instance, and the other two attach interstitial and
 * opt-in video callbacks. getVersion and getSdkVersion read the SDK version by reflection and fall
 * back to a direct call. The names it compares or registers are built at run time by decodeKeyed
 * or decodeShifted, and most methods also advance the shared stateA and stateB counters.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BridgeBase {
    /**
     * stateA and stateB are static counters that most methods advance, each kept in 0..127 by %
     * 128.
     */
    private static int stateA = 1;
    /**
     * keyLong, keyInt and keyChar are XORed into each output char of decodeKeyed.
     */
    private static long keyLong;
    private static char keyChar = '\u1552';
    /**
     * Passed to ShiftCipherState.expand, and also multiplied by the position offset in
     * decodeShifted.
     */
    private static long cipherSeed = -8344452019589262221L;
    private static int stateB;
    private static int keyInt;

    /**
     * Delegates to getPresageInstance. The first handler in createHandlerMap calls this to return
     * the Presage instance.
     */
    static Presage fetchPresageInstance() {
        int i = 2 % 2;
        int i1 = stateA + 67;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        Presage presage = getPresageInstance();
        int i3 = stateB + 91;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return presage;
    }

    /**
     * Called from the opt-in video handler in createHandlerMap. bindOptinVideoCallback does the
     * actual work.
     */
    static void applyOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int i = 2 % 2;
        int i1 = stateB + 95;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        bindOptinVideoCallback(presageOptinVideo, presageOptinVideoCallback);
        int i3 = stateA + 53;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Called from the interstitial handler in createHandlerMap. bindInterstitialCallback does the
     * actual work.
     */
    static void applyInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int i = 2 % 2;
        int i1 = stateA + 59;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        bindInterstitialCallback(presageInterstitial, presageInterstitialCallback);
        if (i2 != 0) {
            throw null;
        }
    }

    public PresageAdapter(String str) {
        super(str);
    }

    /**
     * Resolves in two passes. The first switch picks a case by hashCode and confirms it with
     * equals against a decoded name, because different strings can share a hash; this produces an
     * index or -1. The second switch turns the index into a class. Unknown names, and hash matches
     * whose text differs, end at -1 and return null.
     */
    @Override
    final Class resolveClass(String str) {
        int i = 2 % 2;
        int i1 = stateB + 19;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            str.hashCode();
            super.hashCode();
            throw null;
        }
        int hashCode = str.hashCode();
        // Starts at 3 because a match in the 1871097647 case breaks without assigning. That name
        // keeps index 3 and resolves to the ui InterstitialActivity, the same class as index 2.
        int i2 = 3;
        // Resolve the requested name to an index into the known Presage/Ogury classes.
        switch (hashCode) {
            case -2101347995:
                if (str.equals(decodeShifted("",
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int i3 = stateB + 31;
                    stateA = i3 % 128;
                    i2 = i3 % 2 == 0 ? 20 : 12;
                    break;
                }
                // -1 marks a hash match whose text differs from the decoded name. It reaches the
                // default of the second switch and yields null.
                i2 = -1;
                break;
            case -1907784110:
                {
                    char c = (char) (25677 - ExpandableListView.getPackedPositionChild(0L));
                    float f = TypedValue.complexToFloat(0);
                    if (str.equals(decodeKeyed("\0\0\0\0", c,
                            "",
                            (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 1493278170,
                            "").intern())) {
                        i2 = 9;
                        break;
                    }
                    i2 = -1;
                    break;
                }
            case -1704786309:
                if (!str.equals(decodeKeyed("\0\0\0\0", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "",
                        Color.red(0), "").intern())) {
                    i2 = -1;
                    break;
                }
                i2 = 1;
                break;
            case -938422005:
                if (str.equals(decodeShifted("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                    i2 = 6;
                    break;
                }
                i2 = -1;
                break;
            case -610604286:
                if (str.equals(decodeKeyed("\0\0\0\0", (char) KeyEvent.keyCodeFromString(""),
                        "", TextUtils.getTrimmedLength(""),
                        "").intern())) {
                    i2 = 11;
                    break;
                }
                i2 = -1;
                break;
            case -126768170:
                if (str.equals(decodeKeyed("\0\0\0\0", (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 46838),
                        "",
                        android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern())) {
                    int i4 = stateA + 75;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                    i2 = 0;
                    break;
                }
                i2 = -1;
                break;
            case 76142724:
                if (str.equals(decodeShifted("",
                        1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int i6 = stateA + 125;
                    stateB = i6 % 128;
                    if (i6 % 2 != 0) {
                        break;
                    }
                    i2 = 4;
                    break;
                }
                i2 = -1;
                break;
            case 698887547:
                if (str.equals(decodeKeyed("\0\0\0\0", (char) (42444 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        "",
                        TextUtils.lastIndexOf("", '0') - 1062988007, "").intern())) {
                    i2 = 7;
                    break;
                }
                i2 = -1;
                break;
            case 1067648736:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeKeyed("\0\0\0\0",
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28519),
                            "",
                            TextUtils.indexOf("", '0', 0, 0) + 108047258, "").intern())) {
                        int i7 = stateA + 111;
                        stateB = i7 % 128;
                        i2 = i7 % 2 != 0 ? 93 : 8;
                        break;
                    }
                    i2 = -1;
                    break;
                }
            case 1346371759:
                if (str.equals(decodeShifted("",
                        1 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    i2 = 5;
                    break;
                }
                i2 = -1;
                break;
            case 1871097647:
                if (str.equals(decodeKeyed("\0\0\0\0", (char) KeyEvent.getDeadChar(0, 0),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    break;
                }
                i2 = -1;
                break;
            case 2109755994:
                if (str.equals(decodeKeyed("\0\0\0\0", (char) (MotionEvent.axisFromString("") + 1),
                        "",
                        TextUtils.indexOf("", '0') - 644593979, "").intern())) {
                    int i8 = stateB + 37;
                    stateA = i8 % 128;
                    int i9 = i8 % 2;
                    i2 = 2;
                    break;
                }
                i2 = -1;
                break;
            case 2128976055:
                if (str.equals(decodeKeyed("\0\0\0\0", (char) Color.alpha(0),
                        "",
                        1240497631 - Color.rgb(0, 0, 0), "").intern())) {
                    int i10 = stateB + 59;
                    stateA = i10 % 128;
                    int i11 = i10 % 2;
                    i2 = 10;
                    break;
                }
                i2 = -1;
                break;
            // Names whose hash is not listed here are treated as unknown.
            default:
                i2 = -1;
                break;
        }
        // Indexes 0 and 1 share one class, and 2 and 3 share the other, so each
        // InterstitialActivity class can be reached under two names.
        switch (i2) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                {
                    Class<Presage> presageClass = Presage.class;
                    int i12 = stateB + 41;
                    stateA = i12 % 128;
                    if (i12 % 2 == 0) {
                        int i13 = 38 / 0;
                    }
                    return presageClass;
                }
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on each call with three entries keyed by decoded names. None of the
     * handlers uses its CallContext, and the first one also ignores its argument list.
     */
    @Override
    final Map<String, BridgeBase.MethodHandler> createHandlerMap() {
        int i = 2 % 2;
        Map<String, BridgeBase.MethodHandler> map = new HashMap<>();
        PresageAdapter self = this;
        map.put(decodeKeyed("\0\0\0\0", (char) (52497 - Color.blue(0)),
                "",
                ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return PresageAdapter.fetchPresageInstance();
            }
        });
        map.put(decodeKeyed("\0\0\0\0", (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                "",
                -1720347722 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern(),
                new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // Arguments are positional: index 0 must be the PresageInterstitial and index 1
                // its callback. A shorter list throws IndexOutOfBoundsException and wrong types
                // throw ClassCastException, in both cases before any callback is set.
                PresageAdapter.applyInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                // Returns null because setting a callback produces no result.
                return null;
            }
        });
        char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeKeyed("\0\0\0\0", c,
                "",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 751320437,
                "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                // Same positional contract as the interstitial handler: index 0 is the
                // PresageOptinVideo and index 1 its callback.
                PresageAdapter.applyOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int i2 = stateA + 71;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return map;
    }

    /**
     * Returns one piece of getSdkVersion's string after splitting it on a decoded separator, or
     * null when no version could be read.
     */
    @Override
    public final String getVersion() {
        int i = 2 % 2;
        int i2 = stateA + 3;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        String readSdkVersion = getSdkVersion();
        if (readSdkVersion != null) {
            int i4 = stateB + 79;
            stateA = i4 % 128;
            if (i4 % 2 == 0) {
                return readSdkVersion.split(decodeShifted("", 0 % TextUtils.getCapsMode("", 1, 1)).intern())[1];
            }
            // split takes a regular expression, so the decoded separator is matched as a pattern.
            // Index 0 is the text before the first match, or the whole string if there is no
            // match; for example, splitting "5.1-x" on "-" gives ["5.1", "x"] and returns "5.1".
            return readSdkVersion.split(decodeShifted("", TextUtils.getCapsMode("", 0, 0) + 1).intern())[0];
        }
        return null;
    }

    /**
     * First tries a no-argument method located by reflection from a decoded class name and method
     * name. invoke(null) succeeds only if that method is static.
     */
    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i2 = stateB + 11;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        String str;
        try {
            str = (String) Class.forName(decodeShifted("", 1 - KeyEvent.getDeadChar(0, 0)).intern())
                    .getMethod(decodeShifted("", 1 - Color.red(0)).intern()).invoke(null);
        } catch (Exception e) {
            // Any Exception from the lookup, the invocation or the String cast falls back to the
            // direct PresageSdk call. If that call throws anything, including an Error, null is
            // returned instead of propagating.
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                return null;
            }
        }
        int i4 = stateA + 15;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns whatever Presage.getInstance provides; the result is not cached here.
     */
    private static Presage getPresageInstance() {
        int i = 2 % 2;
        int i2 = stateB + 33;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Presage instance = Presage.getInstance();
        int i4 = stateA + 91;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return instance;
    }

    /**
     * Sets the callback directly on the interstitial; a null interstitial throws
     * NullPointerException at that call.
     */
    private static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int i = 2 % 2;
        int i2 = stateA + 25;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        if (i3 != 0) {
            int i4 = 21 / 0;
        }
        int i5 = stateA + 87;
        stateB = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 88 / 0;
        }
    }

    /**
     * Sets the callback directly on the opt-in video object; a null video throws
     * NullPointerException at that call.
     */
    private static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int i = 2 % 2;
        int i2 = stateB + 49;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        int i4 = stateA + 113;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 47 / 0;
        }
    }

    // Decodes an obfuscated string literal using a rolling four-char key state.
    private static String decodeKeyed(String key, char salt, String data, int shift, String seed) {
        // Each string argument becomes a char array. seed supplies the four-entry state and key
        // supplies the four-entry mix, and indexes 0 to 3 of both are read during decoding.
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        String result;
        // The loop counter and current value are static fields of KeyedCipherState. Holding its
        // lock for the whole decode keeps concurrent callers from overwriting each other's
        // position.
        synchronized (KeyedCipherState.lock) {
            // Cloning leaves the caller's arrays unchanged. Before the loop, salt is XORed into
            // state[0] and shift is added to mix[2].
            char[] state = seedChars.clone();
            char[] mix = keyChars.clone();
            state[0] = (char) (salt ^ state[0]);
            mix[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            KeyedCipherState.index = 0;
            while (KeyedCipherState.index < length) {
                int i1 = (KeyedCipherState.index + 2) % 4;
                int i2 = (KeyedCipherState.index + 3) % 4;
                // Each step rewrites slot (index+3)%4. The new state value is
                // (state[index%4]*32718 + mix[(index+2)%4]) % 65535. At index 0, slot 3 is
                // rewritten from state[0] and mix[2].
                KeyedCipherState.value = (char) ((state[KeyedCipherState.index % 4] * 32718 + mix[i1]) % 65535);
                // The new mix value is computed from the old state of the same slot, so this line
                // must run before that state entry is overwritten.
                mix[i2] = (char) ((state[i2] * 32718 + mix[i1]) / 65535);
                state[i2] = KeyedCipherState.value;
                int pos = KeyedCipherState.index;
                char c1 = dataChars[KeyedCipherState.index];
                // The output char is the new state value XORed with the data char and the three
                // static keys, then cut to 16 bits. The output has the same length as data.
                out[pos] = (char) (int) (state[i2] ^ c1 ^ keyLong ^ keyInt ^ keyChar);
                KeyedCipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string literal; the first four chars of the expanded data act as the key.
    private static String decodeShifted(String data, int shift) {
        // data is expanded by ShiftCipherState.expand using cipherSeed and shift. The first four
        // chars of the result act as a key and are dropped from the returned string.
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        String result;
        // index and offset are static fields shared through ShiftCipherState, so the lock covers
        // the whole pass.
        synchronized (ShiftCipherState.lock) {
            char[] decoded = ShiftCipherState.expand(cipherSeed, chars, shift);
            // Starting at 4 skips the key chars. Each later char is XORed with key char index%4
            // and with offset*cipherSeed cut to 16 bits, where offset counts from 0 at index 4;
            // for example, index 6 uses key char 2 and offset 2.
            ShiftCipherState.index = 4;
            while (ShiftCipherState.index < decoded.length) {
                ShiftCipherState.offset = ShiftCipherState.index - 4;
                decoded[ShiftCipherState.index] = (char) (int) (decoded[ShiftCipherState.index] ^ decoded[ShiftCipherState.index % 4] ^ ShiftCipherState.offset * cipherSeed);
                ShiftCipherState.index++;
            }
            // Returns only the decoded chars after the four key positions.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
