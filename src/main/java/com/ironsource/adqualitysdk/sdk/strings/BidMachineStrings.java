/*
 * Supplies the BidMachine integration's identity. getSdkName and getPackageName each rebuild a
 * string with decode from the scrambledChars table. getSdkClass returns the BidMachine class, and
 * createAdapter wraps the package name in a BidMachineLoader. Each public method also writes the
 * flowStep/flowState counters, and getSdkName picks decode's reverse flag from the parity of
 * flowState + 63, so the flag it passes depends on which methods ran earlier. decode holds
 * CharScrambler.lock for its whole run because its loops count with the shared static
 * CharScrambler.index.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import io.bidmachine.BidMachine;

public final class BidMachineStrings extends AdProvider {
    /**
     * Starts at 1. Every write to flowStep or flowState is taken mod 128 from a non-negative sum,
     * so both stay in 0..127.
     */
    private static int flowStep = 1;
    private static int flowState;
    private static char[] scrambledChars = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        // Example: with flowState 0, step is 63, flowStep becomes 63, and the odd parity selects
        // reverse = false.
        int step = flowState + 63;
        flowStep = step % 128;
        return (step % 2 == 0
                ? decode("",
                true, new int[]{})
                : decode("",
                false, new int[]{})).intern();
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int current = flowStep;
        int step = current + 87;
        flowState = step % 128;
        int parity = step % 2;
        Class<BidMachine> sdkClass = BidMachine.class;
        int nextStep = current + 99;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        // getPackageName runs first and advances the counters itself, before this method adds its
        // own step.
        BidMachineLoader bidMachineLoader = new BidMachineLoader(getPackageName());
        int step = flowStep + 13;
        flowState = step % 128;
        int parity = step % 2;
        return bidMachineLoader;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int step = flowState + 43;
        flowStep = step % 128;
        int parity = step % 2;
        String tag = decode("", false, new int[]{}).intern();
        int nextStep = flowStep + 57;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return tag;
    }

    // Rebuilds a string from the shared character table: delta-decodes, rotates, optionally reverses and shifts.
    private static String decode(String pattern, boolean reverse, int[] params) {
        try {
            // The pattern's bytes act as per-character flags for the delta stage; a null pattern
            // skips that stage entirely.
            byte[] flags = pattern != null ? pattern.getBytes("") : null;
            String result;
            synchronized (CharScrambler.lock) {
                // params needs at least four entries, and offset + length must fit inside
                // scrambledChars, or the arraycopy below throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = scrambledChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    CharScrambler.index = 0;
                    char previous = '\0';
                    while (CharScrambler.index < length) {
                        if (flags[CharScrambler.index] == 1) {
                            // Each char is twice the source char, plus 1 where the flag is 1,
                            // minus the previous decoded char. Example: source 65 with flag 0 and
                            // previous 0 gives 130; the next source 66 with flag 1 gives 132 + 1 -
                            // 130 = 3.
                            decoded[CharScrambler.index] = (char) ((chars[CharScrambler.index] << 1) + 1 - previous);
                        } else {
                            decoded[CharScrambler.index] = (char) ((chars[CharScrambler.index] << 1) - previous);
                        }
                        previous = decoded[CharScrambler.index];
                        CharScrambler.index++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end: length 5 and rotation 2 turn abcde
                // into cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharScrambler.index = 0;
                    while (CharScrambler.index < length) {
                        reversed[CharScrambler.index] = chars[length - CharScrambler.index - 1];
                        CharScrambler.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char. For example, 'd' with shift 3 becomes 'a';
                // values below zero wrap around within the 16-bit char range.
                if (shift > 0) {
                    CharScrambler.index = 0;
                    while (CharScrambler.index < length) {
                        chars[CharScrambler.index] = (char) (chars[CharScrambler.index] - params[2]);
                        CharScrambler.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any throwable, including checked ones such as a getBytes encoding failure,
            // unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates as is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
