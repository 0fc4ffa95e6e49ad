/*
 * Calls MKOverseasSDK.getServerTime against a local HttpServer, then checks the form body the SDK
 * posted and the callback it reported. The handler queues each request body and answers with a
 * fixed JSON reply using the current status, so a test can switch to an error status before making
 * its call. Listener results go into a queue that awaitResult drains while idling the main looper,
 * where Robolectric holds posted callbacks. The sign check rebuilds the expected digest from the
 * decoded fields.
 */
package com.mk.overseas.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.mk.overseas.sdk.api.OnTimeListener;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every MK request is a form POST carrying the common device and game fields and a sign: the MD5
 * of the non-empty values in key order followed by the game key.
 */
@RunWith(RobolectricTestRunner.class)
public class MKRequestSignTest {

    private HttpServer server;
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    /**
     * Read by the handler on every request, so a test must set it before calling the SDK.
     */
    private int status = 200;
    private Activity activity;
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final OnTimeListener listener = new OnTimeListener() {
        public void getTimeSuccess(String time) { results.add("time:" + time); }
        public void getTimeFail() { results.add("fail"); }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port; the tests read it back with getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/getCurrentTime", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"error\":0,\"data\":{\"current_time\":\"1700000000\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This ANDROID_ID and game_id "77" are the values the test later expects in the posted
        // device and game_id fields.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MKOverseasSDK.getParamsMap().put("game_id", "77");
        // The same key is appended to the sorted values when the test recomputes the sign.
        MKOverseasSDK.getParamsMap().put("game_key", "secret-key");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Makes up to 1000 rounds of idle plus a 10 ms poll, so it gives the callback roughly ten
     * seconds before failing.
     */
    private String awaitResult() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Callbacks posted to the main looper run only when the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            String result = results.poll(10, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        }
        throw new AssertionError("no callback");
    }

    @Test
    public void requestCarriesCommonFieldsAndSignOfSortedValuesPlusKey() throws Exception {
        MKOverseasSDK.getInstance().getServerTime(activity, "http://127.0.0.1:" + server.getAddress().getPort(), listener);
        assertEquals("time:1700000000", awaitResult());

        Map<String, String> fields = new HashMap<>();
        for (String pair : bodies.poll(5, TimeUnit.SECONDS).split("&")) {
            // The limit of 2 splits only at the first "=", so a value that contains "=" stays
            // whole.
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("a1b2c3", fields.get("device"));
        assertEquals("77", fields.get("game_id"));
        assertEquals("0_0", fields.get("channel"));
        assertEquals("4.1.2", fields.get("sdk_version"));
        assertEquals("0", fields.get("server_id"));
        assertEquals("U8 Game", fields.get("sdk_game_name"));
        assertTrue(fields.keySet().containsAll(Arrays.asList("device_type", "system_version", "time", "mac", "lang_code")));
        long now = System.currentTimeMillis() / 1000;
        // The time field is in seconds and must be within a minute of the test's clock.
        assertTrue(Math.abs(now - Long.parseLong(fields.get("time"))) < 60);

        // The sign is removed first so it is not part of the values it signs.
        String sign = fields.remove("sign");
        StringBuilder sorted = new StringBuilder();
        // The TreeMap orders the values by key. For example, fields b=2 and a=1 give "12", and
        // then "12secret-key" is hashed.
        for (String value : new TreeMap<>(fields).values()) {
            sorted.append(value);
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest((sorted + "secret-key").getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads it to 32 hex
        // digits, so leading zero bytes are kept.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
    }

    @Test
    public void serverErrorStatusEndsInFailure() throws Exception {
        status = 500;
        MKOverseasSDK.getInstance().getServerTime(activity, "http://127.0.0.1:" + server.getAddress().getPort(), listener);
        // A 500 status ends in getTimeFail, even though the body is still the success JSON.
        assertEquals("fail", awaitResult());
    }
}
