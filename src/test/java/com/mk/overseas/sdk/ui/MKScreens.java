package com.mk.overseas.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.api.OnInitListener;
import com.mk.overseas.sdk.api.OnLoginStateListener;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Supplier;

import mkserver.MKServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's side of the MK screens: an activity that hands the SDK its listeners (whatever they
 * hear goes to {@link #events}), the MK server stand-in, and a user who opens the screens the SDK
 * starts, types into their fields and taps their buttons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MKScreens {

    /**
     * One server per test, started before it and stopped after it.
     */
    final MKServerStandIn server = new MKServerStandIn();
    /**
     * poll gives null while nothing has been heard, which await takes as "not yet".
     */
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    Activity game;
    MKOverseasSDK sdk;

    @Before
    public void startGame() throws Exception {
        server.start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // A fixed device ID, so every restart within a test is the same phone.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0de1b27a48");
        newStart();
    }

    /** The app starts anew (after a test before, or the player's restart): a new SDK, no screens. */
    void newStart() throws Exception {
        // Each of these keeps its singleton in a static field named instance; clearing them makes
        // getInstance build anew. The preferences and the server's state stay, as they would
        // across a restart.
        for (Class<?> c : new Class<?>[]{MKOverseasSDK.class, MKOverseasPay.class, MKActivityManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        sdk = MKOverseasSDK.getInstance();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Init as the game calls it, with its listeners. */
    void init() {
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", "77");
        params.put("game_key", "game-key");
        params.put("game_secret", "game-secret");
        sdk.initMKOverseasSDK(game, server.url(), params, 0, new OnInitListener() {
            public void initSuccess() { events.add("init"); }
            public void initFail() { events.add("initFail"); }
            public void exitAppCallBack() { events.add("exit"); }
        }, new OnLoginStateListener() {
            public void loginSuccess(String name, Boolean guest) { events.add("login:" + name); }
            public void loginFail() { events.add("loginFail"); }
            public void bindSuccess(int type) { events.add("bind:" + type); }
            public void switchLoginSuccess(String name) { events.add("switch:" + name); }
        }, (code, info) -> events.add("pay:" + code + ":" + (info == null ? null : info.getProduct_id())),
                null, (type, name, data) -> { }, null);
        // The SDK activates half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Init, then the game's login: a guest on a new device. Returns the account's uuid. */
    String login() throws Exception {
        init();
        assertEquals("init", event());
        sdk.goLogin(game);
        String heard = event();
        // The login listener is given the account's uuid as the name.
        assertEquals("login:" + pref("uuid"), heard);
        return pref("uuid");
    }

    String pref(String key) {
        // An absent key reads as an empty string, never null.
        return (String) MKSharedPreferencesUtil.getParam(game, key, "");
    }

    String event() throws Exception {
        return await(events::poll);
    }

    /** Runs the main looper (and its clock) until the value comes. */
    <T> T await(Supplier<T> value) throws Exception {
        // Up to 300 rounds: 30 s of main looper time and about 3 s of real time, for request
        // threads.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null) {
                return v;
            }
            // Request threads run in real time; advancing the looper clock alone does not let them
            // finish.
            Thread.sleep(10);
        }
        throw new AssertionError("nothing came");
    }

    /** Waits until every MK request has been answered and its answer handled. */
    void settle() throws Exception {
        // No request thread left (their answers are posted before they end), nothing left to run.
        await(() -> !http() && shadowOf(Looper.getMainLooper()).isIdle() ? true : null);
    }

    private static boolean http() {
        // Request threads are found by the name MKAsyncHttpClient; under any other name, settle
        // would not wait for them.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("MKAsyncHttpClient"));
    }

    /**
     * The next screen an SDK call or a tap started, opened as Android would open it (asserted to
     * be of the given class); null checks that nothing more was started.
     */
    <T extends Activity> T next(Class<T> screen) throws Exception {
        // Starting a screen can wait on a request, so everything is settled before the started
        // intent is read.
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (screen == null) {
            // Fails if anything at all was started.
            assertEquals(null, intent == null ? null : intent.getComponent());
            return null;
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the SDK started, so it gets its extras, and is taken
        // through create, start and resume.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A screen may send requests as it opens; they are answered before the test goes on.
        settle();
        return activity;
    }

    <T extends View> T view(Activity screen, String id) {
        return screen.findViewById(MKResourceUtil.getId(screen, id));
    }

    <T extends View> T view(View parent, String id) {
        // Ids are looked up in the game's context, since a view has no activity to ask.
        return parent.findViewById(MKResourceUtil.getId(game, id));
    }

    String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    String text(View parent, String id) {
        return ((TextView) view(parent, id)).getText().toString();
    }

    String url(Activity screen, String webView) {
        return shadowOf((WebView) view(screen, webView)).getLastLoadedUrl();
    }

    /** An intent a screen started that is not an MK screen (a browser, sign-in, settings). */
    Intent started() throws Exception {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user picks this Google account on the sign-in screen the given screen started. */
    void googleSignIn(Activity screen, String account) throws Exception {
        Intent signIn = started();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        // The account and ID token come back as Google sign-in extras; the token is "id-" plus the
        // account, as in "id-g-7".
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, account).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-" + account));
        settle();
    }

    void type(Activity screen, String id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    /** Time passes since the last tap, purchase or restore (the SDK drops those that follow fast). */
    void aWhileLater() throws Exception {
        // Zero marks each last tap, purchase or restore as long past, so the next one is never
        // dropped.
        for (String last : new String[]{"lastClickTime", "lastPayClickTime", "lastRecoverClickTime"}) {
            ReflectionHelpers.setStaticField(MKCommonUtil.class, last, 0L);
        }
    }

    void tap(View v) throws Exception {
        // Every tap counts as a slow one.
        aWhileLater();
        v.performClick();
        settle();
    }

    void tap(Activity screen, String id) throws Exception {
        tap(view(screen, id));
    }

    /** The text of the latest toast (an SDK toast holds one label). */
    String toast() {
        View v = ShadowToast.getLatestToast().getView();
        // The label is found by going down through first children.
        while (v instanceof ViewGroup) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
    }

    /** Asks the MK server itself (as the publisher's tools would): a form POST, its JSON answer. */
    JSONObject ask(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come as name-value pairs; an odd count throws on the missing value. The trailing
        // '&' is left in the body.
        for (int i = 0; i < fields.length; i += 2) {
            // Only values are URL-encoded; names are sent as they stand.
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Writing a body makes this a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status throws here instead of giving back a JSON answer.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The logged-in account as the server sees it (its coins, cancellation state). */
    JSONObject account() throws Exception {
        return ask("/login/getHwAccountInfo", "uuid", pref("uuid"), "token", pref("token"));
    }
}
