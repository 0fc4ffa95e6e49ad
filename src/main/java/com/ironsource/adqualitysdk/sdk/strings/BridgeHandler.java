/*
 * Holds a small set of values (url, prefix, ratio, token, enabled, flag) and exposes them through
 * invoke, which maps a method-name string to a numbered action. Invoke first narrows the name by
 * its hashCode, then confirms it against a decoded constant and runs the matching setter, getter,
 * buildKey or toJson. buildKey and toJson are the only methods that combine several fields.
 * Constant strings come from two static decoders, decryptChars and decryptString, and each decoder
 * serialises its work on a shared lock. The static flowIndex and flowState counters are rewritten
 * by almost every method and decide which branches run.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are plain instance state with no synchronisation, so concurrent invoke calls on one
 * instance can interleave their setter and getter effects.
 */
public class BridgeHandler extends BridgeBase2 implements Invocable {
    private String prefix;
    private String url;
    /**
     * A value of -1.0 or below means the ratio is unset, because toJson only writes the ratio when
     * it is strictly greater than -1.0.
     */
    private double ratio;
    private String token;
    /**
     * Only read by toJson, and only written into the output when the details object already holds
     * at least one other key.
     */
    private boolean flag;
    private boolean enabled;

    // Counters that steer the opaque branches in every method.
    private static int flowIndex = 1;
    private static int flowState;
    private static boolean useCharInput = true;
    /**
     * Subtracted from every table entry that decryptChars looks up, after the entry is chosen.
     */
    private static int charOffset = 154;
    /**
     * Multiplied by the character position in decryptString, so position 0 gets no contribution
     * from this key.
     */
    private static long xorKey = -6489209827941943081L;
    private static char[] charTable = new char[0];
    private static boolean useByteInput = true;
    private static char[] xorTable = new char[0];

    /**
     * url and token stay null and enabled stays false, so a fresh instance's toJson holds no url
     * or token, and the ratio key is left out because -1.0 is not greater than -1.0.
     */
    public BridgeHandler() {
        prefix = "";
        ratio = -1.0;
        flag = false;
    }

    private String getUrl() {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 + 17;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((BridgeHandler) null).superHashCode();
            throw null;
        }
        String str = url;
        i1 += 47;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i3 = 36 / 0;
        }
        return str;
    }

    /**
     * Accepts null, and toJson then leaves the url key out.
     */
    public final void setUrl(String str) {
        int i = 2 % 2;
        int i1 = flowState + 41;
        int i2 = flowIndex = i1 % 128;
        int i3 = i1 % 2;
        url = str;
        int i4 = i2 + 93;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 68 / 0;
        }
    }

    private void setPrefix(String str) {
        int i = 2 % 2;
        int i1 = flowIndex + 83;
        int i2 = flowState = i1 % 128;
        int i3 = i1 % 2;
        prefix = str;
        int i4 = i2 + 101;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((BridgeHandler) null).superHashCode();
            throw null;
        }
    }

    private String getPrefix() {
        int i = 2 % 2;
        int i1 = flowIndex + 7;
        int i2 = i1 % 128;
        flowState = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = prefix;
        i2 += 89;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Unboxes its argument, so a null Double throws NullPointerException before the field changes.
     */
    public final void setRatio(Double d) {
        int i = 2 % 2;
        int i1 = flowIndex + 67;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        ratio = d.doubleValue();
        int i3 = flowState + 53;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 69 / 0;
        }
    }

    /**
     * Returns a new box of the stored value, which is -1.0 when setRatio was never called.
     */
    private Double getRatio() {
        int i = 2 % 2;
        int i1 = flowState + 31;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            Double.valueOf(ratio);
            throw null;
        }
        Double valueOf = Double.valueOf(ratio);
        int i2 = flowState + 27;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return valueOf;
    }

    /**
     * Changes which of two decoded suffixes buildKey appends.
     */
    private void setEnabled(boolean z) {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 + 105;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        enabled = z;
        int i4 = i1 + 83;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void setFlag(boolean z) {
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 + 89;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        flag = z;
        if (i3 == 0) {
            int i4 = 1 / 0;
        }
        i1 += 45;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i4 = 6 / 0;
        }
    }

    private boolean isFlag() {
        int i = 2 % 2;
        int i1 = flowIndex;
        int i2 = i1 + 91;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        boolean z = flag;
        int i4 = i1 + 21;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    private boolean isEnabled() {
        int i = 2 % 2;
        int i1 = flowState + 35;
        int i2 = i1 % 128;
        flowIndex = i2;
        if (i1 % 2 == 0) {
            ((BridgeHandler) null).superHashCode();
            throw null;
        }
        boolean z = enabled;
        i2 += 101;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    public final void setToken(String str) {
        int i = 2 % 2;
        int i1 = flowIndex;
        int i2 = i1 + 45;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        token = str;
        if (i3 != 0) {
            ((BridgeHandler) null).superHashCode();
            throw null;
        }
        i1 += 33;
        flowState = i1 % 128;
        int i4 = i1 % 2;
    }

    private String getToken() {
        int i = 2 % 2;
        int i1 = flowIndex + 13;
        int i2 = i1 % 128;
        flowState = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = token;
        i2 += 85;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Builds a string in a fixed order: a decoded leading constant, the current prefix, a decoded
     * separator, and a decoded suffix that depends on enabled.
     */
    private String buildKey() {
        int i = 2 % 2;
        int i1 = flowIndex + 41;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            isEnabled();
            throw null;
        }
        String intern;
        // The enabled branch and the disabled branch pass different table offsets to decryptChars,
        // which is the only difference between the two suffixes.
        if (isEnabled()) {
            intern = decryptChars(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern();
            int i2 = flowState + 99;
            flowIndex = i2 % 128;
            int i3 = i2 % 2;
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            intern = decryptChars(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern();
        }
        // Reads the prefix field directly, so the empty default from the constructor yields the
        // leading constant followed straight by the separator.
        String sb = new StringBuilder()
                .append(decryptChars(null, null, 127 - Color.red(0), "").intern()).append(prefix)
                .append(decryptString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19820),
                        1 - (ViewConfiguration.getTapTimeout() >> 16), ViewConfiguration.getTouchSlop() >> 8).intern())
                .append(intern).toString();
        int i2 = flowState + 107;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((BridgeHandler) null).superHashCode();
            throw null;
        }
        return sb;
    }

    /**
     * Produces an outer object that contains a single details object, or an empty outer object
     * when there is nothing to report.
     */
    public final JSONObject toJson() {
        int i = 2 % 2;
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(JsonKeys.URL, url);
            // NaN is never written, because any comparison with NaN is false. An infinite ratio
            // passes this check, and put then throws JSONException.
            if (ratio > -1.0) {
                jSONObject2.put(JsonKeys.RATIO, ratio);
            }
            // Runs after the ratio put inside the same try block, so a JSONException from an
            // infinite ratio skips the token and is silently dropped. As org.json behaves, putting
            // a null value removes the key rather than storing null.
            jSONObject2.put(JsonKeys.TOKEN, token);
        } catch (JSONException unused) {
        }
        try {
            // With url and token null and the ratio unset, details is empty, so the flag is not
            // added and the method returns {}. For example, only token "t" with flag true gives
            // {details:{token:"t", flag:true}} under the JsonKeys names.
            if (jSONObject2.length() > 0) {
                if (flag) {
                    int i1 = flowIndex + 13;
                    flowState = i1 % 128;
                    int i2 = i1 % 2;
                    jSONObject2.put(JsonKeys.FLAG, true);
                }
                jSONObject.put(JsonKeys.DETAILS, jSONObject2);
            }
        } catch (JSONException unused) {
            return jSONObject;
        }
        int i1 = flowIndex + 67;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return jSONObject;
    }

    @Override
    public final Object invoke(String str, List<Object> list, CallContext context) {
        int i = 2;
        int i1 = 2 % 2;
        // The hashCode only picks a candidate. Each case still calls equals against the decoded
        // name, so a different string with the same hash falls to -1.
        switch (str.hashCode()) {
            case -2010356102:
                if (!str.equals(decryptString((char) (64354 - TextUtils.getOffsetAfter("", 0)),
                        21 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47).intern())) {
                    i = -1;
                    break;
                }
                // The action numbers are assigned by position in the second switch, not by the
                // order of the hash cases.
                i = 12;
                break;
            case -1679773410:
                if (str.equals(decryptChars(null, null, View.getDefaultSize(0, 0) + 127, "").intern())) {
                    int i2 = flowIndex + 69;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1457409854:
                if (str.equals(decryptChars(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1033133001:
                if (str.equals(decryptString((char) (Drawable.resolveOpacity(0, 0) + 44490),
                        12 - (ViewConfiguration.getTapTimeout() >> 16), Drawable.resolveOpacity(0, 0) + 23).intern())) {
                    int i2 = flowState + 125;
                    flowIndex = i2 % 128;
                    int i3 = i2 % 2;
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case -869156349:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decryptString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22179),
                            Color.rgb(0, 0, 0) + 16777222, KeyEvent.keyCodeFromString("") + 68).intern())) {
                        i = 13;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -303276684:
                if (str.equals(decryptChars(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16), "").intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 91962794:
                if (str.equals(decryptChars(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 701278346:
                if (str.equals(decryptChars(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern())) {
                    int i2 = flowState + 17;
                    flowIndex = i2 % 128;
                    // When the counter sum is even, the action number becomes 88, which no case
                    // below matches, so invoke returns null. When it is odd, the number is 6 and
                    // setEnabled runs.
                    i = i2 % 2 == 0 ? 88 : 6;
                    break;
                }
                i = -1;
                break;
            case 1006114614:
                if (str.equals(decryptChars(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "").intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 1009851624:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18172);
                    int i2 = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decryptString(c, i2, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                            .intern())) {
                        // Leaves i at its initial value 2, which is the only way the second switch
                        // reaches setPrefix.
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1314266045:
                if (str.equals(decryptChars(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case 1402845873:
                if (str.equals(decryptChars(null, null, ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1641431166:
                if (str.equals(decryptChars(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "").intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case 1712841667:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int i2 = 12 - TextUtils.getOffsetAfter("", 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (!str.equals(decryptString(c, i2, 36 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        i = -1;
                        break;
                    }
                    int i3 = flowIndex + 79;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                    i = 5;
                    break;
                }
            default:
                i = -1;
                break;
        }
        // Setter actions break out of this switch and reach the final return null. Getter,
        // buildKey and toJson actions return their value directly.
        switch (i) {
            case 0:
                setUrl(getArg(list, 0, String.class));
                break;
            case 1:
                return getUrl();
            case 2:
                setPrefix(getArg(list, 0, String.class));
                break;
            case 3:
                return getPrefix();
            case 4:
                setRatio(getArg(list, 0, Double.class));
                break;
            case 5:
                return getRatio();
            case 6:
                setEnabled(getArg(list, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isEnabled();
            case 8:
                setToken(getArg(list, 0, String.class));
                break;
            case 9:
                return getToken();
            case 10:
                // There is no break here, so execution continues into case 11 and returns the flag
                // value that was just stored.
                setFlag(getArg(list, 0, Boolean.class).booleanValue());
            case 11:
                return isFlag();
            case 12:
                return buildKey();
            case 13:
                return toJson();
            default:
                break;
        }
        // Reached by every setter except setFlag, and by any name that is not recognised.
        return null;
    }

    // Decodes a string by reading the input backwards and mapping each value through the char table.
    private static String decryptChars(String chars, int[] codes, int i, String str) {
        try {
            // Only one of bytes, charArray or codes is used, chosen by the static flags
            // useByteInput and useCharInput in that priority order.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // DecryptState2.index and DecryptState2.length are shared static cursors, so the whole
            // decode runs under DecryptState2.lock. Returning from inside the block still releases
            // the lock.
            synchronized (DecryptState2.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    char[] cArr = new char[DecryptState2.length = bytes.length];
                    DecryptState2.index = 0;
                    while (DecryptState2.index < DecryptState2.length) {
                        // Output is produced from the input in reverse order. With three inputs,
                        // output[0] comes from input[2] and output[2] from input[0]. The byte mode
                        // adds i to the value to pick the table slot, while the other two modes
                        // subtract i.
                        cArr[DecryptState2.index] = (char) (table[bytes[DecryptState2.length - 1 - DecryptState2.index] + i] - offset);
                        DecryptState2.index++;
                    }
                    return new String(cArr);
                }
                if (useCharInput) {
                    char[] cArr = new char[DecryptState2.length = charArray.length];
                    DecryptState2.index = 0;
                    while (DecryptState2.index < DecryptState2.length) {
                        cArr[DecryptState2.index] = (char) (table[charArray[DecryptState2.length - 1 - DecryptState2.index] - i] - offset);
                        DecryptState2.index++;
                    }
                    return new String(cArr);
                }
                char[] cArr = new char[DecryptState2.length = codes.length];
                DecryptState2.index = 0;
                while (DecryptState2.index < DecryptState2.length) {
                    cArr[DecryptState2.index] = (char) (table[codes[DecryptState2.length - 1 - DecryptState2.index] - i] - offset);
                    DecryptState2.index++;
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from getBytes, is rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a slice of the xor table using the given seed char and the shared key.
    private static String decryptString(char c, int i, int i2) {
        String result;
        // CharDecoder.index is a shared static cursor, so the loop must hold CharDecoder.lock. The
        // output length is exactly i, and table reads start at offset i2.
        synchronized (CharDecoder.lock) {
            char[] fromCodePoint = new char[i];
            CharDecoder.index = 0;
            while (CharDecoder.index < i) {
                // Each char is xorTable[index + i2] xor (index * xorKey) xor c, reduced to its low
                // 16 bits by the char cast. At index 0 the key term is zero, so the first char is
                // just xorTable[i2] ^ c.
                fromCodePoint[CharDecoder.index] = (char) (int) (xorTable[CharDecoder.index + i2] ^ CharDecoder.index * xorKey ^ c);
                CharDecoder.index++;
            }
            result = new String(fromCodePoint);
        }
        return result;
    }

    /**
     * The type parameter lets a checked Throwable pass through as if it were unchecked. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), which satisfies the
     * compiler even though this method itself always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
