/*
 * Serves as a binary node that accepts a compare result and supplies its display text by
 * decrypting two fixed ints. acceptsCompareResult returns false for zero or negative results.
 * getText treats the two ints as one 64-bit block and runs it through the Feistel routine in
 * decode. decode holds the BlockCipher lock and uses the static fields of BlockCipher as its
 * working registers. The seed and counter statics are advanced on each call, and the parity of
 * that arithmetic picks the length argument that getText passes.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.AndroidCharacter;

public final class BlockDecoder extends BaseTextDecoder {
    private static int seed;
    private static int counter = 1;
    // round keys of the string cipher (placeholder values)
    private static int[] roundKeys = new int[18];

    public BlockDecoder(BaseNode leftNode, BaseNode rightNode, DecodedToken token) {
        super(leftNode, rightNode, token);
    }

    @Override
    final boolean acceptsCompareResult(int result) {
        int zero = 2 % 2;
        // Taking the sum modulo 128 keeps counter within 0..127, and the same pattern recurs
        // wherever seed and counter are updated.
        int state = seed;
        int next = state + 71;
        counter = next % 128;
        int parity = next % 2;
        if (result > 0) {
            state += 71;
            int current = counter = state % 128;
            int currentParity = state % 2;
            int after = current + 3;
            seed = after % 128;
            if (after % 2 != 0) {
                int trap = 50 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getText() {
        int zero = 2 % 2;
        int next = counter + 31;
        seed = next % 128;
        int parity = next % 2;
        // Two ints make exactly one 64-bit block, so decode runs its loop once and can return at
        // most four characters; the length expression picked by parity must not exceed four.
        int[] encoded = {1768096707, 197741249};
        return (parity != 0 ? decode(encoded, AndroidCharacter.getMirror('\u001c') * 5)
                : decode(encoded, 49 - AndroidCharacter.getMirror('0'))).intern();
    }

    // Decrypts 64-bit blocks with a 16-round Feistel cipher and keeps the first "length" characters.
    private static String decode(int[] data, int length) {
        String result;
        // BlockCipher.index, left and right are shared statics, so two decodes running at once
        // without this lock would overwrite each other's block state.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so output is twice the input length: two ints give
            // four chars.
            char[] output = new char[data.length << 1];
            // The key array is a working copy, so anything done to keys during decoding leaves the
            // static roundKeys unchanged.
            int[] keys = roundKeys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                // Chars are unsigned, so rejoining high and low halves as (hi << 16) + lo restores
                // each 32-bit word exactly.
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.prepare(keys);
                // Each of the 16 rounds XORs left with keys[step], feeds it to round, XORs the
                // result into right, then swaps the halves.
                for (int step = 0; step < 16; step++) {
                    BlockCipher.right = BlockCipher.round(BlockCipher.left ^= keys[step]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This undoes the last round's swap, then whitens the halves with keys[16] and
                // keys[17], the two entries the round loop never reaches.
                int last = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = last;
                BlockCipher.right = last ^ keys[16];
                BlockCipher.left ^= keys[17];
                int outLeft = BlockCipher.left;
                int outRight = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.prepare(keys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                // Each block consumes two ints, so data must have even length, or data[index + 1]
                // throws ArrayIndexOutOfBoundsException.
                BlockCipher.index += 2;
            }
            // If length exceeds output.length, this throws IndexOutOfBoundsException; a shorter
            // length drops the trailing decoded chars.
            result = new String(output, 0, length);
        }
        return result;
    }
}
