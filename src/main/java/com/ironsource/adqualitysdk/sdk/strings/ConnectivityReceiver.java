package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends Action {
    private static char offset = '\u0006';
    private static char ref[] = {};
    private Intent intent;
    private Context context;
    final ConnectivityMonitor owner;

    ConnectivityReceiver(ConnectivityMonitor owner, Intent intent,
                         Context context) {
        this.owner = owner;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (intent.getAction().equals(decode(36, (byte) 34, "").intern())) {
                Logger.debug(ConnectivityMonitor.getTag(), decode(27, (byte) 9, "").intern());
                if (intent.getBooleanExtra(decode(14, (byte) 100, "").intern(), false)) {
                    Logger.debug(ConnectivityMonitor.getTag(), decode(31, (byte) 2, "").intern());
                    MainThreadUtils.runOnMainThread(new Action() {
                        @Override
                        public void run() {
                            owner.handleOffline();
                            ConnectivityMonitor.setActive(owner, false);
                        }
                    });
                } else if (ConnectivityMonitor.hasConnection(owner, context)) {
                    MainThreadUtils.runOnMainThread(new Action() {
                        @Override
                        public void run() {
                            ConnectivityMonitor.setActive(owner, true);
                            owner.handleOnline();
                        }
                    });
                } else {
                    MainThreadUtils.runOnMainThread(new Action() {
                        @Override
                        public void run() {
                            ConnectivityMonitor.setActive(owner, false);
                            owner.handleOffline();
                        }
                    });
                }
            }
        } catch (Exception e) {
            CrashReporter.report(ConnectivityMonitor.getTag(), decode(18, (byte) 64, "").intern(), e, false);
        }
    }

    // Decodes character pairs against a square lookup table.
    private static String decode(int blockSize, byte mod, String str) {
        char chars[] = str != null ? str.toCharArray() : null;
        synchronized (CipherState2.lock) {
            char ref[] = ConnectivityReceiver.ref;
            int modulus = offset;
            int left;
            char out[] = new char[blockSize];
            for (left = blockSize; (left % 2) != 0; left -= 1) {
                out[left - 1] = (char) (chars[left - 1] - mod);
            }

            if (left > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < left) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];
                    if (CipherState2.first == CipherState2.second) {
                        out[CipherState2.index] = (char) (CipherState2.first - mod);
                        out[CipherState2.index + 1] = (char) (CipherState2.second - mod);
                    } else {
                        CipherState2.row1 = CipherState2.first / modulus;
                        CipherState2.col1 = CipherState2.first % modulus;
                        CipherState2.row2 = CipherState2.second / modulus;
                        CipherState2.col2 = CipherState2.second % modulus;
                        if (CipherState2.col1 == CipherState2.col2) {
                            CipherState2.row1 = (CipherState2.row1 + modulus - 1) % modulus;
                            CipherState2.row2 = (CipherState2.row2 + modulus - 1) % modulus;
                            out[CipherState2.index] = ref[CipherState2.row1 * modulus
                                    + CipherState2.col1];
                            out[CipherState2.index + 1] = ref[CipherState2.row2 * modulus
                                    + CipherState2.col2];
                        } else if (CipherState2.row1 == CipherState2.row2) {
                            CipherState2.col1 = (CipherState2.col1 + modulus - 1) % modulus;
                            CipherState2.col2 = (CipherState2.col2 + modulus - 1) % modulus;
                            out[CipherState2.index] = ref[CipherState2.row1 * modulus
                                    + CipherState2.col1];
                            out[CipherState2.index + 1] = ref[CipherState2.row2 * modulus
                                    + CipherState2.col2];
                        } else {
                            out[CipherState2.index] = ref[CipherState2.row1 * modulus
                                    + CipherState2.col2];
                            out[CipherState2.index + 1] = ref[CipherState2.row2 * modulus
                                    + CipherState2.col1];
                        }
                    }
                    CipherState2.index = CipherState2.index + 2;
                }
            }

            return new String(out);
        }
    }
}
