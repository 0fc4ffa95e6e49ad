/*
 * Applies a caller-supplied Predicate to each element of a list: mapList collects every result,
 * filterList keeps only elements whose result is true, and runMap runs it only for its side
 * effects. Both list methods read their arguments in one layout: the list, the Predicate, then
 * optionally an AdUnit to run against and a list of extra arguments. Each method advances the two
 * static counters modulo 128, and in mapList the counter's parity picks which index supplies the
 * target unit. When a list operation fails, runArraycopy builds the text that is logged from the
 * static character table.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BridgeBase2 {
    // Encoded character table used by runArraycopy.
    private static char[] encodedChars = {};
    // Branch counters driving the obfuscated control flow.
    private static int primaryCounter = 1;
    /**
     * Multiplier used by runArraycopy: the position times this long is XORed with a table entry
     * and the key, and only the low 16 bits are kept.
     */
    private static long cipherKey = -5517484841672204363L;
    /**
     * Starts at 0. Each step sets one counter to the other plus a constant, modulo 128, so both
     * counters stay within 0..127.
     */
    private static int secondaryCounter;

    /**
     * Returns a new list holding the predicate's value for each element, in order, or the input
     * list itself if anything throws. With only [list, predicate] the predicate runs against
     * adUnit. If the third argument is an AdUnit it runs against that unit; any other third
     * argument is taken as the extra-argument list.
     */
    public final Object mapList(AdUnit adUnit, List<Object> args) {
        List values = getArg(args, 0, List.class);
        try {
            Predicate predicate = getArg(args, 1, Predicate.class);
            List<Object> callArgs = new ArrayList<>();
            AdUnit target;
            if (args.size() > 2) {
                if (isArgOfType(args, 2, AdUnit.class)) {
                    // Example: with secondaryCounter at 0 the step is 95, which is odd, so the
                    // target is read from index 2 and primaryCounter becomes 95.
                    int step = secondaryCounter + 95;
                    primaryCounter = step % 128;
                    if (step % 2 == 0) {
                        target = getArg(args, 4, AdUnit.class);
                    } else {
                        target = getArg(args, 2, AdUnit.class);
                    }
                    // A fourth argument is read as the extra-argument list only when the third
                    // argument was a unit.
                    if (args.size() > 3) {
                        int next = primaryCounter + 45;
                        secondaryCounter = next % 128;
                        callArgs = getListArg(args, 3);
                    }
                } else {
                    callArgs = getListArg(args, 2);
                    int step = primaryCounter + 115;
                    secondaryCounter = step % 128;
                    target = adUnit;
                }
            } else {
                target = adUnit;
            }
            List<Object> results = new ArrayList<>();
            for (int index = 0; index < values.size(); index++) {
                int step = secondaryCounter + 27;
                primaryCounter = step % 128;
                // The current element is passed to the predicate as its first argument.
                callArgs.add(0, values.get(index));
                results.add(predicate.invoke(target.getScope(), target, callArgs).getValue());
                // Removing the element restores callArgs, so the next element again goes in at
                // position 0, ahead of the same extra arguments.
                callArgs.remove(0);
            }
            int step = primaryCounter + 5;
            secondaryCounter = step % 128;
            return results;
        } catch (Exception e) {
            // Any failure, such as a wrong argument type or a predicate that throws, is logged
            // under the unit's tag, and the unchanged input list is returned instead of a partial
            // result.
            char key = (char) (TextUtils.lastIndexOf("", '0') + 57757);
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.logError(adUnit.getTag(),
                    runArraycopy(key, 33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), e);
            return values;
        }
    }

    /**
     * Calls mapList only for the predicate's side effects; the collected values are thrown away
     * and null is returned.
     */
    public final Object runMap(AdUnit adUnit, List<Object> args) {
        int step = primaryCounter + 47;
        secondaryCounter = step % 128;
        mapList(adUnit, args);
        int next = secondaryCounter + 7;
        primaryCounter = next % 128;
        return null;
    }

    /**
     * Keeps each element whose predicate value is true, in its original order; for example, [1, 2,
     * 3] with a predicate that is true for odd numbers gives [1, 3]. The arguments are read as in
     * mapList, except that a target unit always comes from index 2.
     */
    public final Object filterList(AdUnit adUnit, List<Object> args) {
        List values = getArg(args, 0, List.class);
        try {
            Predicate predicate = getArg(args, 1, Predicate.class);
            List<Object> callArgs = new ArrayList<>();
            AdUnit target;
            if (args.size() > 2) {
                int step = secondaryCounter + 109;
                primaryCounter = step % 128;
                if (isArgOfType(args, 2, AdUnit.class)) {
                    target = getArg(args, 2, AdUnit.class);
                    if (args.size() > 3) {
                        callArgs = getListArg(args, 3);
                    }
                } else {
                    callArgs = getListArg(args, 2);
                    target = adUnit;
                }
            } else {
                target = adUnit;
            }
            List<Object> results = new ArrayList<>();
            for (int index = 0; index < values.size(); index++) {
                int step = secondaryCounter + 9;
                primaryCounter = step % 128;
                // The current element is passed to the predicate as its first argument.
                callArgs.add(0, values.get(index));
                // The element itself is added, not the predicate's value, so the result is always
                // a subset of the input.
                if (predicate.invoke(target.getScope(), target, callArgs).asBoolean()) {
                    results.add(values.get(index));
                }
                callArgs.remove(0);
                int next = secondaryCounter + 61;
                primaryCounter = next % 128;
            }
            return results;
        } catch (Exception e) {
            Logger.logError(adUnit.getTag(),
                    runArraycopy((char) Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 28,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33).intern(), e);
            return values;
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String runArraycopy(char key, int length, int offset) {
        String result;
        // The loop index is the shared static CipherState.index, so the lock keeps two callers
        // from advancing the same index at once.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Each output character is table[position + offset] XOR (position * cipherKey) XOR
                // key, cut to a char.
                chars[CipherState.index] = (char) (int) (encodedChars[CipherState.index + offset] ^ CipherState.index * cipherKey ^ key);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
