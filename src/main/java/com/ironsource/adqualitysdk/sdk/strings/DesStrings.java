package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Base for provider entries whose value string is decoded with a 16-round block cipher.
 */
abstract public class DesStrings extends AdProvider
{
    private static int[] key = {};

    private static int flowState = 1;
    private static int flowMirror = 0;

    @Override
    public final BridgeBase createAdapter()
    {
        int i = 2 % 2;
        IntArrayValue value = new IntArrayValue(getPackageName());
        int next = flowMirror + 45;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return value;
    }

    @Override
    public final String getPackageName()
    {
        int i = 2 % 2;
        int next = flowMirror + 19;
        flowState = next % 128;
        int parity = next % 2;
        int[] sourceData = {};
        String decodedString = decodeBlocks(sourceData, TextUtils.indexOf("", "", 0) + 9).intern();
        int after = flowState + 49;
        flowMirror = after % 128;
        int afterParity = after % 2;

        return decodedString;
    }

    private static String decodeBlocks(int[] sourceData, int sourceLength)
    {

        synchronized (BlockCipher.LOCK)
        {

            char[] input = new char[4];
            char[] output = new char[sourceData.length << 1];
            int[] workingKey = key.clone();

            BlockCipher.blockIndex = 0;
            while (BlockCipher.blockIndex < sourceData.length)
            {
                input[0] = (char) (sourceData[BlockCipher.blockIndex] >> 16);
                input[1] = (char) sourceData[BlockCipher.blockIndex];
                input[2] = (char) (sourceData[BlockCipher.blockIndex + 1] >> 16);
                input[3] = (char) sourceData[BlockCipher.blockIndex + 1];

                BlockCipher.left = (input[0] << 16) + input[1];
                BlockCipher.right = (input[2] << 16) + input[3];
                BlockCipher.applyKey(workingKey);

                for (int i = 0; i < 16; i++)
                {
                    BlockCipher.left ^= workingKey[i];
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;

                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }

                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;

                BlockCipher.right = swap ^ workingKey[16];
                BlockCipher.left ^= workingKey[17];

                int finalLeft = BlockCipher.left;
                int finalRight = BlockCipher.right;

                input[0] = (char) (BlockCipher.left >>> 16);
                input[1] = (char) BlockCipher.left;
                input[2] = (char) (BlockCipher.right >>> 16);
                input[3] = (char) BlockCipher.right;

                BlockCipher.applyKey(workingKey);

                output[BlockCipher.blockIndex << 1] = input[0];
                output[(BlockCipher.blockIndex << 1) + 1] = input[1];
                output[(BlockCipher.blockIndex << 1) + 2] = input[2];
                output[(BlockCipher.blockIndex << 1) + 3] = input[3];
                BlockCipher.blockIndex += 2;
            }


            return new String(output, 0, sourceLength);
        }
    }

    // Provider entry whose target class is PAGSdk.
    public static final class ProcessStrings extends DesStrings
    {
        private static int key = -267603965;
        private static int keyB = 811593780;
        private static short[] s = null;
        private static byte[] b = new byte[]{};
        private static int stemmingBoundary = 60;

        private static int flowState = 1;
        private static int flowMirror = 0;

        @Override
        public final String getSdkName()
        {
            int i = 2 % 2;
            int next = flowMirror + 93;
            flowState = next % 128;
            int parity = next % 2;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String decodedString = (parity == 0
                    ? decode(267604065 >>> (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() << 50),
                    Drawable.resolveOpacity(1, 1) * -811593780, (byte) (ViewConfiguration.getEdgeSlop() << 92),
                    View.resolveSize(1, 0) * 32)
                    : decode(267604065 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    -811593780 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                    View.resolveSize(0, 0) - 17)).intern();
            int after = flowState + 23;
            flowMirror = after % 128;
            int afterParity = after % 2;

            return decodedString;
        }

        @Override
        public final Class getSdkClass()
        {
            int i = 2 % 2;
            int current = flowState;
            int next = current + 93;
            flowMirror = next % 128;
            int parity = next % 2;
            int after = current + 53;
            flowMirror = after % 128;
            int afterParity = after % 2;
            return PAGSdk.class;
        }

        // Rebuilds a string from the embedded byte (or short) table, each char derived from the previous one.
        private static String decode(int base, short flags, int start, byte mask, int length)
        {
            synchronized (CryptoLockN.LOCK)
            {
                StringBuilder sb = new StringBuilder();
                int boundary = stemmingBoundary;
                int count = length + boundary;
                int extra = 0;
                if (count == -1)
                {
                    extra = 1;
                }

                if (extra != 0)
                {
                    byte[] table = b;
                    if (table != null)
                    {
                        count = (byte) (table[keyB + start] + boundary);
                    } else
                    {
                        count = (short) (s[keyB + start] + boundary);
                    }
                }

                if (count > 0)
                {
                    CryptoLockN.index = start + count - 2 + keyB + extra;
                    CryptoLockN.shift = mask;

                    CryptoLockN.current = (char) (base + key);
                    sb.append(CryptoLockN.current);
                    CryptoLockN.xor = CryptoLockN.current;

                    CryptoLockN.position = 1;
                    while (CryptoLockN.position < count)
                    {
                        byte[] table = b;
                        if (table != null)
                        {
                            byte value = table[CryptoLockN.index--];
                            CryptoLockN.current = (char) (CryptoLockN.xor + ((byte) (value + flags) ^ CryptoLockN.shift));
                        } else
                        {
                            short value = s[CryptoLockN.index--];
                            CryptoLockN.current = (char) (CryptoLockN.xor + ((short) (value + flags) ^ CryptoLockN.shift));
                        }
                        sb.append(CryptoLockN.current);
                        CryptoLockN.xor = CryptoLockN.current;
                        CryptoLockN.position++;
                    }

                }

                return sb.toString();
            }
        }
    }

    // Provider entry whose target class is TTAdSdk.
    public static final class TtAdStrings extends DesStrings
    {
        private static int flowState = 1;
        private static int flowMirror = 0;
        private static char mod = '\u0005';
        private static char[] key = {};

        @Override
        public final String getSdkName()
        {
            int i = 2 % 2;
            int next = flowState + 101;
            flowMirror = next % 128;
            int parity = next % 2;
            String decodedString = decode((ViewConfiguration.getLongPressTimeout() >> 16) + 35, (byte) (KeyEvent.keyCodeFromString("") + 92), "").intern();
            int after = flowState + 83;
            flowMirror = after % 128;
            int afterParity = after % 2;

            return decodedString;
        }

        @Override
        public final Class getSdkClass()
        {
            int i = 2 % 2;
            int next = flowMirror + 57;
            flowState = next % 128;
            int parity = next % 2;
            Class<TTAdSdk> targetClass = TTAdSdk.class;
            if (parity == 0)
            {
                ((DesStrings.TtAdStrings) null).superHashCode();
                throw null;
            }
            return targetClass;
        }

        // Pair-wise grid substitution over the key table; equal pairs and an odd tail are only shifted.
        private static String decode(int length, byte shift, String s)
        {
            char[] chars = null;
            if (s != null)
            {
                chars = s.toCharArray();
            }

            synchronized (CipherState2.LOCK)
            {
                char[] pairKey = key;
                char modulns = mod;

                char[] decrypted = new char[length];
                if (length % 2 != 0)
                {
                    length--;
                    decrypted[length] = (char) (chars[length] - shift);
                }
                if (length > 1)
                {
                    CipherState2.index = 0;
                    while (CipherState2.index < length)
                    {
                        CipherState2.first = chars[CipherState2.index];
                        CipherState2.second = chars[CipherState2.index + 1];

                        if (CipherState2.first == CipherState2.second)
                        {
                            decrypted[CipherState2.index] = (char) (CipherState2.first - shift);
                            decrypted[CipherState2.index + 1] = (char) (CipherState2.second - shift);
                        } else
                        {
                            CipherState2.row1 = CipherState2.first / modulns;
                            CipherState2.col1 = CipherState2.first % modulns;
                            CipherState2.row2 = CipherState2.second / modulns;
                            CipherState2.col2 = CipherState2.second % modulns;

                            if (CipherState2.col1 == CipherState2.col2)
                            {
                                CipherState2.row1 = (CipherState2.row1 + modulns - 1) % modulns;
                                CipherState2.row2 = (CipherState2.row2 + modulns - 1) % modulns;
                                int pos1 = CipherState2.row1 * modulns + CipherState2.col1;
                                int pos2 = CipherState2.row2 * modulns + CipherState2.col2;

                                decrypted[CipherState2.index] = pairKey[pos1];
                                decrypted[CipherState2.index + 1] = pairKey[pos2];
                            } else
                            {
                                if (CipherState2.row1 == CipherState2.row2)
                                {
                                    CipherState2.col1 = (CipherState2.col1 + modulns - 1) % modulns;
                                    CipherState2.col2 = (CipherState2.col2 + modulns - 1) % modulns;
                                    int pos1 = CipherState2.row1 * modulns + CipherState2.col1;
                                    int pos2 = CipherState2.row2 * modulns + CipherState2.col2;

                                    decrypted[CipherState2.index] = pairKey[pos1];
                                    decrypted[CipherState2.index + 1] = pairKey[pos2];
                                } else
                                {
                                    int pos1 = CipherState2.row1 * modulns + CipherState2.col2;
                                    int pos2 = CipherState2.row2 * modulns + CipherState2.col1;

                                    decrypted[CipherState2.index] = pairKey[pos1];
                                    decrypted[CipherState2.index + 1] = pairKey[pos2];
                                }
                            }
                        }
                        CipherState2.index += 2;
                    }

                }

                return new String(decrypted);
            }
        }

        private int superHashCode()
        {
            return super.hashCode();
        }
    }
}
