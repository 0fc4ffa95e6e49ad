package com.mk.overseas.sdk.http;

/**
 * Callbacks of one MKAsyncHttpClient request, all on the main thread: onStart when the request is
 * made, then onSuccess with the response body (HTTP 2xx) or onFailure, then onFinish. Each does
 * nothing here; callers override what they need.
 */
public class MKAsyncHttpResponseHandler {

    public void onStart() {
    }

    public void onSuccess(String content) {
    }

    /**
     * A non-2xx reply arrives here as an IOException naming the code.
     */
    public void onFailure(Throwable error) {
    }

    public void onFinish() {
    }
}
