/*
 * Turns a script call's argument list into an Action and hands it to MainThreadUtils, which runs
 * it on the main thread or a worker thread, either now or after a delay. Each public entry point
 * calls buildAction, which either passes through an Action given as the first argument or wraps a
 * Predicate and a list of actions in a ScriptFunctionAction. getLongArg reads the delay from the
 * same list. A failure while building is logged under the ad unit's tag and yields a null action.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * action builder, for building and working with Action class
 */

public final class ActionBridge extends BridgeBase2 {

    /**
     * A null first argument passes isArgOfType, so it comes back as a null Action. The actions
     * list sits at index 2 when there are three or more arguments, which leaves index 1 for the
     * delay: [predicate, 500, list] takes the list from index 2, while [predicate, list] takes it
     * from index 1. A missing or non-list entry gives an empty list.
     */
    public final Action buildAction(AdUnit adUnit, final List<Object> args, final Request2 request) {
        try {
            if (!isArgOfType(args, 0, Action.class)) {
                final Predicate predicate = getArg(args, 0, Predicate.class);

                List<Object> actions = args.size() > 2 ? getListArg(args, 2) : getListArg(args, 1);

                return new ScriptFunctionAction(actions, predicate, request, adUnit);
            } else {
                return getArg(args, 0, Action.class);
            }
        } catch (Exception e) {
            // Any exception, such as a wrong type at index 0 from getArg or a list that is too
            // short, is logged here and then falls through to return null.
            float length = PointF.length(0.0F, 0.0F);
            Logger.logError(
                    adUnit.getTag(),
                    decrypt(863284161 - TextUtils.indexOf("", "", 0, 0),
                            (short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 42),
                            -1720965148 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (byte) (91 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            -19 - View.resolveSizeAndState(0, 0, 0)).intern(),
                    e
            );
        }

        return null;
    }

    /**
     * Each entry point builds the action again from args and always returns null. The entry points
     * differ only in which MainThreadUtils scheduling call receives the action.
     */
    public final Object run(AdUnit adUnit, List<Object> args, Request2 request) {
        MainThreadUtils.runOnMainThread(buildAction(adUnit, args, request));
        return null;
    }

    public final Object stop(AdUnit adUnit, List<Object> args, Request2 request) {
        MainThreadUtils.postToMainThread(buildAction(adUnit, args, request));
        return null;
    }

    public final Object setValue(AdUnit adUnit, List<Object> args, Request2 request) {
        MainThreadUtils.postDelayedToMainThread(buildAction(adUnit, args, request), getLongArg(args));
        return null;
    }

    public final Object clear(AdUnit adUnit, List<Object> args, Request2 request) {
        MainThreadUtils.runOffMainThread(buildAction(adUnit, args, request));
        return null;
    }

    public final Object reset(AdUnit adUnit, List<Object> args, Request2 request) {
        MainThreadUtils.postToWorkerThread(buildAction(adUnit, args, request));
        return null;
    }

    public final Object update(AdUnit adUnit, List<Object> args, Request2 request) {
        MainThreadUtils.postDelayedToWorkerThread(buildAction(adUnit, args, request), getLongArg(args));
        return null;
    }

    /**
     * Index 1 is used when it holds an Integer. Otherwise index 2 is read as an Integer if it
     * exists, else the delay is 0. For example, [action, 250] gives 250 and [action] gives 0.
     */
    private static long getLongArg(List<Object> args) {
        return args.size() > 1 && isArgOfType(args, 1, Integer.class)
                ? getArg(args, 1, Integer.class) :  (long) (args.size() > 2  ? getArg(args, 2, Integer.class) : 0);
    }
    private static int counter = 1;
    private static int prevCounter = 0;


    private static int keyOffset = 49;
    private static int baseIndex = 1720965148;
    private static int charOffset = -863284092;
    private static byte[] byteData = {};

    private static short[] shortData;


    /**
     * Holds CryptoLockN.lock for the whole build, because the cursor and previous-character state
     * live in shared static fields. Each output character is the previous one plus a table entry,
     * adjusted by keyOffset__ and XORed with packed, read backwards from pos.
     */
    private static String decrypt(int charOffset__, short keyOffset__, int baseIndex__, byte packed, int key) {
        synchronized (CryptoLockN.lock) {
            StringBuilder sb = new StringBuilder();

            int offset = keyOffset;
            int length = key + offset;
            // a length of -1 means the real length is stored in the data itself
            int storedLength = length == -1 ? 1 : 0;
            if (storedLength != 0) {
                if (byteData != null) {
                    length = (byte) (byteData[baseIndex + baseIndex__] + offset);
                } else {
                    length = (short) (shortData[baseIndex + baseIndex__] + offset);
                }
            }

            if (length > 0) {
                CryptoLockN.pos = baseIndex__ + length - 2 + baseIndex + storedLength;
                CryptoLockN.key = packed;
                CryptoLockN.current = (char) (charOffset__ + charOffset);
                sb.append(CryptoLockN.current);
                CryptoLockN.previous = CryptoLockN.current;
                CryptoLockN.step = 1;

                while (CryptoLockN.step < length) {
                    if (byteData != null) {
                        byte delta = byteData[CryptoLockN.pos--];
                        CryptoLockN.current = (char) (CryptoLockN.previous + ((byte) (delta + keyOffset__) ^ CryptoLockN.key));
                    } else {
                        short delta = shortData[CryptoLockN.pos--];
                        CryptoLockN.current = (char) (CryptoLockN.previous + ((short) (delta + keyOffset__) ^ CryptoLockN.key));
                    }
                    sb.append(CryptoLockN.current);
                    CryptoLockN.previous = CryptoLockN.current;
                    CryptoLockN.step++;
                }
            }

            return sb.toString();
        }
    }
}
