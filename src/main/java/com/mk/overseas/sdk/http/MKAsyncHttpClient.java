/*
 * Each call turns the params into a form body (null for GET), posts onStart to the main looper and
 * starts a new thread that runs execute. That thread then posts back either onSuccess and onFinish
 * or onFailure and onFinish. A handler therefore sees onStart first and onFinish last. There is no
 * pool or cancellation: every request is its own thread, which ends once its result is posted.
 */
package com.mk.overseas.sdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends each request on its own worker thread (HttpURLConnection) and calls the handler back on
 * the main thread. A POST sends the params as a form body
 * (application/x-www-form-urlencoded). A response other than 2xx, or any I/O error, ends in
 * onFailure.
 */
public class MKAsyncHttpClient {

    /**
     * Used for both the connect and the read timeout, so a connect or any single read that stalls
     * past 15 s throws and ends in onFailure.
     */
    private static final int TIMEOUT_MS = 15000;

    public void post(String url, MKRequestParams params, MKAsyncHttpResponseHandler handler) {
        request(url, params.toString(), handler);
    }

    public void post(Context context, String url, MKRequestParams params, MKAsyncHttpResponseHandler handler) {
        request(url, params.toString(), handler);
    }

    public void get(String url, MKAsyncHttpResponseHandler handler) {
        request(url, null, handler);
    }

    private void request(final String url, final String body, final MKAsyncHttpResponseHandler handler) {
        // Results reach the UI thread through this main-looper Handler. Callbacks are posted
        // rather than run inline, even when request is called on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onStart is queued before the worker starts, and the main queue runs in order, so onStart
        // runs before either result callback.
        mainHandler.post(handler::onStart);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String content = execute(url, body);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(content);
                            handler.onFinish();
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(e);
                            handler.onFinish();
                        }
                    });
                }
            }
        }, "MKAsyncHttpClient").start();
    }

    private static String execute(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any non-null body, even an empty one, makes the request a POST; a null body leaves
            // the default GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Codes outside 2xx throw here before the body is read; a 404, for example, becomes
            // IOException "HTTP 404 from" plus the URL.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // Reads 4096 bytes at a time into memory until end of stream, so the whole
                // response is held before it is decoded as UTF-8.
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // disconnect runs on every path, including the throw for a code outside 2xx.
            connection.disconnect();
        }
    }
}
