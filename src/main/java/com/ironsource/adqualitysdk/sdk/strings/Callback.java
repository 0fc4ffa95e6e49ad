package com.ironsource.adqualitysdk.sdk.strings;

/** Hears how a click report went: the request is ready to send, or it failed. */
public interface Callback {
    /**
     * ErrorTask calls onError with a null message, so implementations must accept one.
     */
    void onSend(Request request);

    void onError(Request request, String message);
}
