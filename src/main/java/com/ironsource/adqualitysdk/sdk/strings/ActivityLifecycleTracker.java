package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    static int flowCounter = 1;
    static int flowOffset;
    private static long keySeed = 3932898536664069371L;
    private static long longMask;
    private static char charMask;
    private static int mask = 143949571;
    private AdUnit adUnit;
    private List trackedActivities;

    ActivityLifecycleTracker(AdUnit adUnit, List trackedActivities) {
        this.adUnit = adUnit;
        this.trackedActivities = trackedActivities;
    }

    @Override
    public final void onAppForegrounded(Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 83;
        flowOffset = a2 % 128;
        notifyActivity((a2 % 2 != 0
                ? decryptMessage("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getMinimumFlingVelocity() >>> 54),
                "",
                1292907041 - ImageFormat.getBitsPerPixel(0), "")
                : decryptMessage("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                "",
                ImageFormat.getBitsPerPixel(0) + 1292907041, "")).intern(), activity);
    }

    @Override
    public final void onAppBackgrounded(Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 95;
        flowCounter = a2 % 128;
        notifyActivity((a2 % 2 == 0
                ? decryptMessage("\u0000\u0000\u0000\u0000", (char) (1 >>> TextUtils.lastIndexOf("", '\u001d', 1, 0)),
                "",
                (android.os.Process.getThreadPriority(1) << 9) / 90 - 816813595, "")
                : decryptMessage("\u0000\u0000\u0000\u0000", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                "",
                -816813595 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "")).intern(),
                activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int ll = 2 % 2;
        int a2 = flowCounter + 45;
        flowOffset = a2 % 128;
        if (a2 % 2 != 0) {
            AdUnit.matchesActivity(activity, this.trackedActivities);
            ((ActivityLifecycleTracker) null).superHashCode();
            throw null;
        }
        if (AdUnit.matchesActivity(activity, this.trackedActivities)) {
            notifyActivityWithBundle(decryptMessage("\u0000\u0000\u0000\u0000", (char) (14637 - TextUtils.getOffsetBefore("", 0)),
                    "",
                    1723481771 - TextUtils.indexOf("", ""), "").intern(), activity, bundle);
        }
        int a3 = flowOffset + 9;
        flowCounter = a3 % 128;
        int i = a3 % 2;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int ll = 2 % 2;
        if (AdUnit.matchesActivity(activity, this.trackedActivities)) {
            notifyActivity(decryptWithKey("",
                    -TextUtils.lastIndexOf("", '0', 0)).intern(), activity);
            int a2 = flowOffset + 3;
            flowCounter = a2 % 128;
            int i = a2 % 2;
        }
        int a3 = flowCounter + 123;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 115;
        flowCounter = a2 % 128;
        if (a2 % 2 == 0) {
            boolean matches = AdUnit.matchesActivity(activity, this.trackedActivities);
            int i = 64 / 0;
            if (matches) {
                notifyActivity(decryptWithKey("",
                        1 - TextUtils.getTrimmedLength("")).intern(), activity);
            }
        } else if (AdUnit.matchesActivity(activity, this.trackedActivities)) {
            notifyActivity(decryptWithKey("",
                    1 - TextUtils.getTrimmedLength("")).intern(), activity);
        }
        int a3 = flowCounter + 13;
        flowOffset = a3 % 128;
        if (a3 % 2 != 0) {
            int i2 = 9 / 0;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 43;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        if (AdUnit.matchesActivity(activity, this.trackedActivities)) {
            int a3 = flowCounter + 67;
            flowOffset = a3 % 128;
            int i2 = a3 % 2;
            notifyActivity(decryptWithKey("",
                    1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 45;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        if (AdUnit.matchesActivity(activity, this.trackedActivities)) {
            int a3 = flowCounter + 1;
            flowOffset = a3 % 128;
            int i2 = a3 % 2;
            notifyActivity(decryptMessage("\u0000\u0000\u0000\u0000", (char) (48866 - ExpandableListView.getPackedPositionGroup(0L)),
                    "",
                    -738852331 - TextUtils.getOffsetBefore("", 0), "").intern(), activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        int ll = 2 % 2;
        if (AdUnit.matchesActivity(activity, this.trackedActivities)) {
            int a2 = flowCounter + 99;
            flowOffset = a2 % 128;
            notifyActivityWithBundle((a2 % 2 != 0
                    ? decryptMessage("\u0000\u0000\u0000\u0000", (char) (53418 / TextUtils.getOffsetBefore("", 0)),
                    "",
                    -374873655 >> ViewConfiguration.getTapTimeout() - 72, "")
                    : decryptMessage("\u0000\u0000\u0000\u0000", (char) (53418 - TextUtils.getOffsetBefore("", 0)),
                    "",
                    (ViewConfiguration.getTapTimeout() >> 16) - 374873655, "")).intern(),
                    activity, outState);
        }
        int a3 = flowCounter + 61;
        flowOffset = a3 % 128;
        if (a3 % 2 != 0) {
            ((ActivityLifecycleTracker) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 115;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        if (!!AdUnit.matchesActivity(activity, this.trackedActivities)) {
            int a3 = flowCounter + 65;
            flowOffset = a3 % 128;
            char c;
            int offset;
            if (a3 % 2 != 0) {
                c = (char) (1953 << Color.green(1));
                offset = -804329584 >>> TextUtils.lastIndexOf("", ',');
            } else {
                c = (char) (Color.green(0) + 5363);
                offset = TextUtils.lastIndexOf("", '0') - 804329584;
            }
            notifyActivity(decryptMessage("\u0000\u0000\u0000\u0000", c,
                    "",
                    offset, "").intern(), activity);
        }
    }

    private void notifyActivity(String str, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 33;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        notifyListeners(str, Collections.singletonList(activity));
        if (i == 0) {
            throw null;
        }
    }

    private void notifyActivityWithBundle(String str, Activity activity, Bundle bundle) {
        int ll = 2 % 2;
        int a2 = flowCounter + 27;
        flowOffset = a2 % 128;
        List asList;
        if (a2 % 2 != 0) {
            Object[] values = new Object[3];
            values[1] = activity;
            values[0] = bundle;
            asList = Arrays.asList(values);
        } else {
            asList = Arrays.asList(new Object[]{activity, bundle});
        }
        notifyListeners(str, asList);
        int a3 = flowOffset + 89;
        flowCounter = a3 % 128;
        if (a3 % 2 == 0) {
            ((ActivityLifecycleTracker) null).superHashCode();
            throw null;
        }
    }

    private void notifyListeners(String eventName, List<Object> args) {
        int ll = 2 % 2;
        sendMessage(eventName, true, args);
        MainThreadUtils.postToMainThread(new ListenerEventTask(this, eventName, args));
        int a2 = flowOffset + 49;
        flowCounter = a2 % 128;
        if (a2 % 2 == 0) {
            int i = 63 / 0;
        }
    }

    final void sendMessage(String eventName, boolean local, List<Object> args) {
        int ll = 2 % 2;
        AdUnit.dispatchEvent(this.adUnit,
                new StringBuilder()
                .append(decryptMessage("\u0000\u0000\u0000\u0000", (char) (View.combineMeasuredStates(0, 0) + 40126),
                "",
                ViewConfiguration.getJumpTapTimeout() >> 16, "").intern()).append(eventName).toString(),
                local, false, args);
        int a2 = flowCounter + 109;
        flowOffset = a2 % 128;
        int i = a2 % 2;
    }

    // Decodes an obfuscated string constant with a rotating key stream.
    private static String decryptMessage(String seed, char c, String data, int offset, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        synchronized (KeyStreamState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            KeyStreamState.index = 0;
            while (KeyStreamState.index < length) {
                int i1 = (KeyStreamState.index + 2) % 4;
                int i2 = (KeyStreamState.index + 3) % 4;
                KeyStreamState.current = (char) ((state[KeyStreamState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = KeyStreamState.current;
                int position = KeyStreamState.index;
                char dataChar = dataChars[KeyStreamState.index];
                out[position] = (char) (int) (state[i2] ^ dataChar ^ longMask ^ mask ^ charMask);
                KeyStreamState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string constant; the first four decoded chars act as the key.
    private static String decryptWithKey(String text, int offset) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (CharDecodeState.lock) {
            char[] decodeChars = CharDecodeState.decodeChars(keySeed, chars, offset);
            CharDecodeState.index = 4;
            while (CharDecodeState.index < decodeChars.length) {
                CharDecodeState.keyIndex = CharDecodeState.index - 4;
                decodeChars[CharDecodeState.index] = (char) (int) (decodeChars[CharDecodeState.index] ^ decodeChars[CharDecodeState.index % 4] ^ CharDecodeState.keyIndex * keySeed);
                CharDecodeState.index++;
            }
            result = new String(decodeChars, 4, decodeChars.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
