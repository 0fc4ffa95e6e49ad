/*
 * Robolectric tests that drive MKOverseasSDK against a local server object. setUp starts the
 * server, builds an Activity, fixes the Android ID and runs init. Init clears the SDK singleton by
 * reflection and waits for the init callback. Listener callbacks land in a blocking queue that
 * next drains, while await advances the main looper 100 ms at a time for up to 600 rounds. Helpers
 * log in a guest, fetch a mailed code or open the cancellation screen, so each test plays one job
 * against what the server holds. tearDown stops the server and finishes the activities
 * MKActivityManager tracks.
 */
package com.mk.overseas.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.mk.overseas.sdk.api.OnAccountVirtualCoinNumListener;
import com.mk.overseas.sdk.api.OnGooglePayDoneListener;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.api.OnShareStateListener;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.ui.MKAccountCancelCompleteActivity;
import com.mk.overseas.sdk.ui.MKAccountCancelTipActivity;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.mk.overseas.sdk.util.MKStringUtils;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import mkserver.MKServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The MK jobs through MKOverseasSDK against the MK server stand-in: each test starts the SDK as
 * the game does (init with its listeners), then plays one job.
 */
@RunWith(RobolectricTestRunner.class)
public class MKOverseasSDKServerTest {

    /**
     * Started in setUp and stopped in tearDown. Its url is the base address given to the SDK at
     * init and used in the expected policy and community links.
     */
    private final MKServerStandIn server = new MKServerStandIn();
    /**
     * Listener callbacks may arrive off the main thread, so a thread-safe queue collects them.
     * Each next call takes one entry, so expected events are consumed strictly in order.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Collects the second argument of each call to the tracking lambda given to init, for later
     * contains checks.
     */
    private final List<String> taEvents = new ArrayList<>();
    private Activity activity;
    private MKOverseasSDK sdk;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fixed Android ID, so the device identity is the same in every test. One test
        // overwrites it before its own init.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0de1b27a48");
        init();
    }

    /** Starts a new SDK as the game does. */
    private void init() throws Exception {
        // Clears the singleton first, so every init configures a fresh SDK rather than one an
        // earlier test left behind.
        sdk = restart();
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", "77");
        params.put("game_key", "game-key");
        params.put("game_secret", "game-secret");
        // Init talks to server.url() with the three game parameters. The remaining listener slots
        // are left null except the tracking lambda.
        sdk.initMKOverseasSDK(activity, server.url(), params, 0, new OnInitListener() {
            public void initSuccess() { events.add("init"); }
            public void initFail() { events.add("initFail"); }
            public void exitAppCallBack() { events.add("exit"); }
        }, new OnLoginStateListener() {
            public void loginSuccess(String name, Boolean guest) { events.add("login:" + name + ":" + guest); }
            public void loginFail() { events.add("loginFail"); }
            public void bindSuccess(int type) { events.add("bind:" + type); }
            public void switchLoginSuccess(String name) { events.add("switch:" + name); }
        }, new OnGooglePayDoneListener() {
            public void payDoneCallBack(int code, MKGoogleOrderInfo info) { events.add("pay:" + code + ":" + info.getGame_order_id()); }
        }, null, (code, id, data) -> taEvents.add(id), null);
        // Init must report success before any test body runs; initFail would show up in the
        // assertion message.
        assertEquals("init", next());
    }

    @After
    public void tearDown() {
        server.stop();
        MKActivityManager.getAppManager().finishAllActivity();
    }

    /** A new SDK, as after a start of the app: drops the instance an earlier one left behind. */
    private static MKOverseasSDK restart() throws Exception {
        // Setting the static field to null forces getInstance to build a new object, as a fresh
        // app start would. Saved preferences stay, and the e-mail account test relies on that.
        Field instance = MKOverseasSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return MKOverseasSDK.getInstance();
    }

    /** Runs the main looper (its clock too) until a listener reports. */
    private String next() throws Exception {
        return await(() -> events.poll());
    }

    private <T> T await(Supplier<T> result) throws Exception {
        // Each round advances the main looper's clock by 100 ms so posted tasks and timers run. It
        // then sleeps 10 ms of real time for background threads. 600 rounds allow 60 s of looper
        // time.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = result.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        // Reached only when the supplier returned null in all 600 rounds.
        throw new AssertionError("nothing came");
    }

    private String pref(String key) {
        // Reads a saved preference as a string, with an empty string when the key is absent.
        return (String) MKSharedPreferencesUtil.getParam(activity, key, "");
    }

    private String login() throws Exception {
        sdk.goLogin(activity);
        String event = next();
        // The first login is a guest login: the reported name is the uuid it saved, and the guest
        // flag is true.
        assertEquals("login:" + pref("uuid") + ":true", event);
        return pref("uuid");
    }

    /** The code the server mails (as the captcha page asks for it). */
    private String code(String email) throws Exception {
        // The refresh listener marks that the server accepted the send, so lastCode has something
        // to return.
        sdk.setOnRefreshPhoneCodeUIListener(() -> events.add("code sent"));
        // The ticket and randstr strings fill the two captcha result arguments codeSend takes.
        sdk.codeSend(email, "ticket", "randstr");
        assertEquals("code sent", next());
        return server.lastCode(email);
    }

    private String registerEmail(String email, String password) throws Exception {
        // Login type 6 with the mailed code and the password's MD5, as the e-mail screen tests
        // also send. The result is whatever listener event comes next.
        sdk.goThreadLogin(activity, email, code(email), 6, MKStringUtils.md5(password));
        return next();
    }

    private String string(String name) {
        return activity.getString(MKResourceUtil.getString(activity, name));
    }

    /** Builds the cancellation screen and waits until it shows the server's cancellation record. */
    private MKAccountCancelCompleteActivity cancelAccount() throws Exception {
        // Builds the last deletion screen directly instead of walking the whole deletion flow.
        MKAccountCancelCompleteActivity complete = Robolectric.buildActivity(MKAccountCancelCompleteActivity.class).setup().get();
        TextView text = complete.findViewById(MKResourceUtil.getId(activity, "mk_account_cancel_complete_tv"));
        String template = string("mk_account_cancel_complete_tv");
        // Waits until the text is neither empty nor the raw template, meaning the server's record
        // has been filled in.
        await(() -> text.length() > 0 && !template.equals(text.getText().toString()) ? text : null);
        return complete;
    }

    @Test
    public void initBringsTheServerSettings() {
        assertEquals(Arrays.asList("google", "facebook", "email"), sdk.getLoginTypeSetting());
        assertEquals(Arrays.asList("cafe", "forum"), sdk.getGameCommList());
        assertEquals(server.url() + "/community/forum", sdk.getGameCommMap().get("forum"));
        assertEquals(1, sdk.getSwitchUIOpen());
        assertEquals(server.url() + "/policy/user/EN.html", sdk.getUser_policy());
        assertTrue(sdk.getKFOpen());
        // Init success is also reported through the tracking lambda.
        assertTrue(taEvents.contains("sdk_InitSuccess"));
    }

    @Test
    public void aZeroedAndroidIdGivesWayToTheSavedAdvertisingId() throws Exception {
        // Empties the saved advertising id, so a later match can only come from the new lookup.
        MKSharedPreferencesUtil.setParam(activity, "adid", "");
        // The Android ID under test: with it, the SDK is expected to take the advertising id
        // instead.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        init();
        // Reads the id the SDK's own lookup should find, for comparison.
        String advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        // The lookup runs in the background and saves the id it finds.
        await(() -> advertisingId.equals(pref("adid")) ? true : null);
        assertEquals(advertisingId, sdk.getAdid());
    }

    @Test
    public void aMissingMetaDataKeyGivesTheDefault() {
        assertEquals("fallback", MKCommonUtil.getMetaDataValue(activity, "mk_missing_key", "fallback"));
    }

    @Test
    public void savedEmailAccountsComeBackAfterARestart() throws Exception {
        registerEmail("bob@example.com", "secret-1");
        // restart drops the in-memory SDK, so the list can only come from what the e-mail login
        // saved.
        assertEquals(Arrays.asList("bob@example.com"), restart().getEmailAccountList());
    }

    @Test
    public void accountInfoGivesTheVirtualCoinBalance() throws Exception {
        // login returns the guest's uuid, and the server credits it 120 coins before the query.
        server.addCoins(login(), 120);
        sdk.getAccountVirtualCoinNum(new OnAccountVirtualCoinNumListener() {
            public void getAccountVirtualCoinNumSuccess(String data) { events.add(data); }
            public void getAccountVirtualCoinNumFail() { events.add("fail"); }
        });
        // The success payload is a JSON string carrying the balance and the coin's display name.
        JSONObject coins = new JSONObject(next());
        assertEquals(120, coins.getInt("virtual_coin_num"));
        assertEquals("Coin", coins.getString("virtual_coin_name"));
    }

    @Test
    public void aPendingDeletionShowsItsTipAtLogin() throws Exception {
        login();
        sdk.setOnRefreshUserCenterUIListener(state -> events.add("refresh:" + state));
        // Confirming deletion refreshes the user center with state 1.
        cancelAccount().findViewById(MKResourceUtil.getId(activity, "btn_confirm")).performClick();
        assertEquals("refresh:1", next());

        sdk.goLogin(activity);
        // Only the arrival of the login event matters here, not its content.
        next();
        assertEquals(1, sdk.getDelete_status());
        // The pending deletion makes the SDK start the tip screen after login. await polls until
        // an intent appears.
        Intent tip = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MKAccountCancelTipActivity.class.getName(), tip.getComponent().getClassName());
    }

    @Test
    public void cancelTimeFallbackAfterAFailedTimeRequestReadsAsAnInt() throws Exception {
        login();
        sdk.setOnRefreshUserCenterUIListener(state -> events.add("refresh:" + state));
        MKAccountCancelCompleteActivity complete = cancelAccount();
        // With the server stopped, the SDK's time request fails and it stores its fallback value.
        server.stop();
        complete.findViewById(MKResourceUtil.getId(activity, "btn_confirm")).performClick();
        assertEquals("refresh:1", next());
        // The (Integer) cast fails unless the fallback was stored as an Integer, which is what the
        // test name checks.
        assertEquals(259190, (int) (Integer) MKSharedPreferencesUtil.getParam(activity, "account_cancel_time", 0));
    }

    @Test
    public void commentFirebaseAndFacebookShareCalls() throws Exception {
        sdk.goCommentActivity("too hard", null);
        assertTrue(taEvents.contains("mj_comment"));
        sdk.setFirebaseUserID("role-1");
        sdk.commitFirebaseEvent("fbs_level", Collections.singletonMap("level", 3));
        // The user id and then the event with its bundle must appear, in that order, under the
        // FirebaseAnalytics log tag.
        assertEquals(Arrays.asList("user id role-1", "event fbs_level Bundle[{level=3}]"), ShadowLog.getLogsForTag("FirebaseAnalytics")
                .stream().map(log -> log.msg).collect(Collectors.toList()));

        // The picture to share is downloaded from its web address.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 RGB PNG, enough for a picture that decodes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which getAddress reads back for the URL.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/shot.png", ex -> {
            // The content length equals the PNG's size, so the reader gets exactly those bytes.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        images.start();
        try {
            sdk.facebookShare("http://127.0.0.1:" + images.getAddress().getPort() + "/shot.png", new OnShareStateListener() {
                public void shareSuccess() { events.add("shared"); }
                public void shareCancel() { events.add("cancel"); }
                public void shareFail(String message) { events.add("fail:" + message); }
            });
            // The share dialog is started for a result; its request code is fed back below.
            ShadowActivity.IntentForResult share = await(() -> shadowOf(activity).getNextStartedActivityForResult());
            // The share intent carries exactly one photo.
            assertEquals(ShareDialog.ACTION_SHARE + " 1", share.intent.getAction() + " " + share.intent.getIntExtra("photo_count", 0));
            // RESULT_OK with no data counts as a completed share, which the share listener
            // reports.
            sdk.onActivityResult(share.requestCode, Activity.RESULT_OK, null);
            assertEquals("shared", next());
        } finally {
            // Stops with zero delay whether or not the share passed, freeing the port.
            images.stop(0);
        }
    }
}
