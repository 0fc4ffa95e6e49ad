/*
 * Undoes a revenue report: run checks the reported flag of the reporter reached through the held
 * listener and, only when it is set, removes one decoded key from that reporter's data store and
 * then clears the flag. The key text comes from decryptString, a rolling four-slot char decoder
 * that runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.text.TextUtils;

final class RevenueReleaseAction extends Action {

    private static int stateIndex = 1;
    private static char decodeChar;
    private static int decodeMask;
    private static int stateCounter;
    private static long cipherSeed = 542158665681322125L;
    /**
     * Source of the reporter whose store and flag run reads and changes.
     */
    private RevenueBackgroundListener listener;

    RevenueReleaseAction(RevenueBackgroundListener parent) {
        listener = parent;
    }

    @Override
    public final void run() {
        stateIndex = (stateCounter + 17) % 128;
        if (RevenueReporter.isRevenueReported(listener.reporter)) {
            stateCounter = (stateIndex + 79) % 128;
            RevenueReporter.getEventSender(listener.reporter)
                    .remove(decryptString("", (char) Color.green(0),
                    "",
                    TextUtils.getTrimmedLength(""), "").intern());
            // Reset after the removal, so a second run finds the flag false and skips the removal.
            RevenueReporter.setRevenueReported(listener.reporter, false);
            stateIndex = (stateCounter + 7) % 128;
        }
    }

    // Decodes an obfuscated string with a rolling four-char key state.
    private static String decryptString(String seed, char keyChar, String encoded, int offset, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // CharCipherState's index and current are shared static fields, so concurrent decodes must
        // not interleave.
        synchronized (CharCipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (keyChar ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                int source = (CharCipherState.index + 2) % 4;
                int target = (CharCipherState.index + 3) % 4;
                // At index 0 this reads key slot 0 and seed slot 2 and writes slot 3; index 1
                // reads slots 1 and 3 and writes slot 0, so the state rotates through all four
                // slots.
                CharCipherState.current = (char) ((keyState[CharCipherState.index % 4] * 32718 + seedState[source]) % 65535);
                seedState[target] = (char) ((keyState[target] * 32718 + seedState[source]) / 65535);
                keyState[target] = CharCipherState.current;
                decoded[CharCipherState.index] = (char) (int) (keyState[target] ^ encodedChars[CharCipherState.index] ^ cipherSeed ^ decodeMask ^ decodeChar);
                CharCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
