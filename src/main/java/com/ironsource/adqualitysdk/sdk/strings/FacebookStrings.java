/*
 * Supplies the identity for the Facebook ads SDK. getSdkName and getPackageName decode int blocks
 * with a 16-round Feistel cipher built on the shared BlockCipher statics. getSdkClass returns
 * AdSettings, and createAdapter builds a FacebookLoader from the package name. getPackageName
 * chooses the length argument for decode by the parity of flowState + 111, taking it from an
 * expression on the process id. decode holds BlockCipher.lock throughout because index, left and
 * right are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class FacebookStrings extends AdProvider {
    private static int flowState;
    private static int flowStep = 1;
    /**
     * decode works on a clone of this array, so cipherKey itself is never handed to
     * BlockCipher.expandKey.
     */
    private static int[] cipherKey = {};

    @Override
    public final String getSdkName() {
        int zero = 2 % 2;
        int step = flowState + 37;
        flowStep = step % 128;
        int parity = step % 2;
        // The second argument is how many chars of the decoded output are kept.
        String name = decode(new int[]{},
                ExpandableListView.getPackedPositionChild(0L) + 28).intern();
        int nextStep = flowStep + 19;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 24 / 0;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int step = flowState + 67;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return AdSettings.class;
    }

    @Override
    public final BridgeBase createAdapter() {
        int zero = 2 % 2;
        FacebookLoader facebookLoader = new FacebookLoader(getPackageName());
        int step = flowState + 59;
        flowStep = step % 128;
        int parity = step % 2;
        return facebookLoader;
    }

    @Override
    public final String getPackageName() {
        int zero = 2 % 2;
        int step = flowState + 111;
        flowStep = step % 128;
        int parity = step % 2;
        int[] blocks = {};
        return (parity == 0 ? decode(blocks, 35 << android.os.Process.myPid() * 13)
                : decode(blocks, (android.os.Process.myPid() >> 22) + 8)).intern();
    }

    // Decodes a string stored as 32-bit blocks using a 16-round Feistel cipher.
    private static String decode(int[] blocks, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] halves = new char[4];
            // Each int yields two chars, so output holds twice as many chars as there are ints.
            // Blocks are read in pairs, so blocks must have an even length.
            char[] output = new char[blocks.length << 1];
            int[] roundKeys = cipherKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < blocks.length) {
                halves[0] = (char) (blocks[BlockCipher.index] >> 16);
                halves[1] = (char) blocks[BlockCipher.index];
                halves[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
                halves[3] = (char) blocks[BlockCipher.index + 1];
                // Two consecutive ints form one 64-bit block as its left and right halves. The
                // split into 16-bit halves and the recombination reproduce each int.
                BlockCipher.left = (halves[0] << 16) + halves[1];
                BlockCipher.right = (halves[2] << 16) + halves[3];
                BlockCipher.expandKey(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with its round key, feeds the result to roundFunction,
                    // XORs that into right, and then swaps the halves.
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the final round's swap, then XORs roundKeys[16] into right and
                // roundKeys[17] into left, so the key needs at least 18 entries.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                int finalLeft = BlockCipher.left;
                int finalRight = BlockCipher.right;
                halves[0] = (char) (BlockCipher.left >>> 16);
                halves[1] = (char) BlockCipher.left;
                halves[2] = (char) (BlockCipher.right >>> 16);
                halves[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(roundKeys);
                // Each pair of ints fills four output chars starting at 2 × index; index 2, for
                // example, fills positions 4 to 7.
                output[BlockCipher.index << 1] = halves[0];
                output[(BlockCipher.index << 1) + 1] = halves[1];
                output[(BlockCipher.index << 1) + 2] = halves[2];
                output[(BlockCipher.index << 1) + 3] = halves[3];
                BlockCipher.index += 2;
            }
            // length must lie between 0 and the output size, or the String constructor throws.
            result = new String(output, 0, length);
        }
        return result;
    }
}
