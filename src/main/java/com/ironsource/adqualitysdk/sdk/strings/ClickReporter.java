/*
 * Sends a click request, built from a URL and a JSON object of headers, and reports the outcome
 * through a Callback. Nothing is sent until start() has started the ConnectivityMonitor and set
 * the started flag. While connected, the request is built and handed to a SendTask on the main
 * thread. While offline, a one-shot listener on the monitor retries through sendOrDefer once the
 * monitor reports it is ready.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public final class ClickReporter {

    /**
     * Built from the application context rather than the Context passed in.
     */
    private final ConnectivityMonitor service;

    /**
     * Set by start() and never cleared; until then sendOrDefer drops every request.
     */
    private boolean started = false;

    public ClickReporter(Context context) {
        service = new ConnectivityMonitor(context.getApplicationContext());
    }

    public final ConnectivityMonitor getService() {
        return service;
    }

    /**
     * Monitoring starts before the flag is set, so a send that sees started == true also finds the
     * monitor running.
     */
    public final void start() {
        getService().startMonitoring();
        started = true;
    }

    public final void send(final String url, final JSONObject clickHeaders,
                           final Callback callback) {
        // A null or empty URL only logs an error and returns; the callback is never called.
        if (TextUtils.isEmpty(url)) {
            Logger.error(decode("", 27179).intern(), decode("", 50053).intern());
            return;
        }

        // The Supplier builds the Request on each attempt, not here, so a deferred send builds it
        // only once a connection exists.
        sendOrDefer(callback, new Supplier() {
            @Override
            public Request get() {
                Request data = JsonUtils.buildRequest(clickHeaders, url);

                return data;
            }
        });
    }

    void sendOrDefer(final Callback callback,
                     final Supplier supplier) {
        // A send before start() is not queued, and the callback is not called.
        if (!started) {
            Logger.warn(decode("", 27179).intern(), decode("", 11689).intern());
        } else {
            TaskRunner.runLocked(new Action() {
                @Override
                public void run() {
                    if (getService().isConnected()) {
                        try {
                            final Request data = supplier.get();
                            // A null Request is passed to an ErrorTask on the main thread instead
                            // of being sent.
                            if (data != null) {
                                final String json = JsonUtils.toJson(data);

                                Logger.info(decipher("", 14).intern(), decipher("", 46).intern() + json);
                                // The JSON form is only logged; SendTask gets the Request object
                                // itself.
                                MainThreadUtils.runOnMainThread(new SendTask(callback, data));
                            } else {
                                MainThreadUtils.runOnMainThread(new ErrorTask(data, callback));
                            }

                        } catch (Exception e) {
                            // Failures in building or serializing reach the callback on the thread
                            // running this Action, not the main thread, with a null first
                            // argument.
                            callback.onError(null, decipher("", 30).intern() + e.getLocalizedMessage());
                        }
                    } else {
                        waitForConnection(callback, supplier);
                    }
                }

                // Retries the request once the connectivity monitor reports it is ready.
                private void waitForConnection(final Callback callback,
                                               final Supplier supplier) {
                    getService().addListener(new Listener() {
                        @Override
                        public void onReady() {
                            // Removing the listener first means one readiness event triggers one
                            // retry; if the device is offline again, the retry adds a new
                            // listener.
                            getService().removeListener(this);
                            sendOrDefer(callback, supplier);
                        }
                    });
                }

                // Decodes character pairs with a 16-round block cipher and keeps the first `length` chars.
                private String decipher(String decodedString, int length) {
                    final char[] symbolCharacters = decodedString != null ? decodedString.toCharArray() : null;
                    synchronized (BlockCipherState.lock) {
                        final char keyA = '\u26a0';
                        final char keyB = '\ua5b8';
                        final char keyC = '\uf8fb';
                        final char keyD = '\ue2b9';
                        final int delta = 40503;
                        final int rounds = 16;

                        int sum;

                        char[] block = new char[2];

                        char[] decoded = new char[symbolCharacters.length];
                        // The index lives in the shared BlockCipherState, guarded by its lock, and
                        // advances two characters per step, so the input length must be even.
                        BlockCipherState.index = 0;
                        while (BlockCipherState.index < symbolCharacters.length) {
                            block[0] = symbolCharacters[BlockCipherState.index];
                            block[1] = symbolCharacters[BlockCipherState.index + 1];

                            // The sum begins at delta times rounds and drops by delta each round,
                            // reaching zero after the last of the 16 rounds.
                            sum = delta * rounds;
                            for (int i = 0; i < rounds; i++) {
                                block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyB);
                                block[0] -= ((block[1] >>> 5) + keyC) ^ ((block[1] + sum) ^ ((block[1] << 4) + keyD));
                                sum -= delta;
                            }

                            decoded[BlockCipherState.index] = block[0];
                            decoded[BlockCipherState.index + 1] = block[1];
                            BlockCipherState.index += 2;
                        }
                        // Only the first length characters of the decoded buffer are kept.
                        return new String(decoded, 0, length);
                    }
                }
            });
        }
    }

    /**
     * Only the low 16 bits of this seed matter, because each result is cast to char.
     */
    private static long keySeed = 5828427716574033252L;

    // XOR-decodes an encoded string literal.
    private static String decode(String decodedString, int key) {
        char[] symbolCharacters = decodedString != null ? decodedString.toCharArray() : null;
        synchronized (CipherState.lock) {
            // The key and index are static fields of CipherState, so the lock keeps concurrent
            // calls from overwriting each other.
            CipherState.key = key;
            char[] decoded = new char[symbolCharacters.length];
            CipherState.index = 0;
            while (CipherState.index < symbolCharacters.length) {
                // Each character is XORed with its index times the key and with the seed.
                decoded[CipherState.index] =
                        (char) (symbolCharacters[CipherState.index] ^
                                CipherState.index * CipherState.key ^
                                ClickReporter.keySeed);
                CipherState.index++;
            }
            return new String(decoded);
        }
    }

    /**
     * get() may return null, which sendOrDefer reports through an ErrorTask.
     */
    interface Supplier {
        Request get();
    }
}
