/*
 * Acts as a rule node that returns the logical AND of its two children and builds its text from a
 * static two-char table. evaluateNode evaluates the left child first and wraps the boolean in a
 * Decision. decode works under the DecoderState lock with a shared index and transforms the chars
 * in a fixed order: bit-flag expansion, left rotation, optional reversal, then a subtractive
 * shift. Each step reads the array the previous step left behind, so reordering the steps changes
 * the result.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public final class ConditionalRule extends BaseRule {
    private static int seed;
    private static int counter = 1;
    private static char[] table = {'&', 'L'};

    public ConditionalRule(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    public final Decision evaluateNode(Request2 request2, AdUnit adUnit) {
        // Java's && short-circuits, so the right child is never evaluated when the left is false,
        // and any side effects of evaluating it are skipped.
        return new Decision(getLeft().evaluate(request2, adUnit).asBoolean() && getRight().evaluate(request2, adUnit).asBoolean());
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = seed + 25;
        counter = next % 128;
        int parity = next % 2;
        // params are offset 0, length 2, shift 38, rotation 2. A rotation equal to the length
        // moves nothing: rest is 0, so the chars keep their order.
        String text = decode("\0\0", false, new int[]{0, 2, 38, 2}).intern();
        int after = seed + 1;
        counter = after % 128;
        int afterParity = after % 2;
        return text;
    }

    // Rebuilds a string from the character table: bit flags, rotation, optional reversal and a shift.
    private static String decode(String flags, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 maps every char 0..255 to one byte, so flag byte i lines up with char i;
            // flags must hold at least length bytes.
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("ISO-8859-1") : flags);
            String result;
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                // offset plus length must fit within the two-entry table, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the source char, plus the flag bit, minus the
                    // previously decoded char, so every char depends on the one before and must be
                    // computed in order.
                    while (DecoderState.index < length) {
                        if (flagBytes[DecoderState.index] == 1) {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation. For example, with length 5 and rotation 2, copy[2..4]
                // moves to positions 0..2 and copy[0..1] to positions 3..4.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted only when positive; a zero or negative params[2] leaves
                // the chars as they are.
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Funnels any throwable, including checked ones such as UnsupportedEncodingException,
            // out of this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // callers need not declare it.
        throw (T) thrown;
    }
}
