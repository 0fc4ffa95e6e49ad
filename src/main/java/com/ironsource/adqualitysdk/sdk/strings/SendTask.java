/*
 * A Task2 that, on whichever thread runs it, passes its stored Request to the callback's onSend
 * and does nothing more.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** Hands a ready request to its callback. */
final class SendTask extends Task2 {
    private final Callback callback;
    private final Request request;

    SendTask(Callback callback, Request request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        callback.onSend(request);
    }
}
