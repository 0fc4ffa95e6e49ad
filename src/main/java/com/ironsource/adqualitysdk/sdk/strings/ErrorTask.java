package com.ironsource.adqualitysdk.sdk.strings;

/** Tells a callback its request could not be built. */
final class ErrorTask extends Task2 {
    private final Request request;
    private final Callback callback;

    ErrorTask(Request request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The message is always null; onError gets only the request.
        callback.onError(request, null);
    }
}
