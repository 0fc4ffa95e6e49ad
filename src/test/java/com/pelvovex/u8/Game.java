package com.pelvovex.u8;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.pay.MKOverseasPay;
import com.u8.sdk.MKU8OverseasSDK;
import com.u8.sdk.U8SDK;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import mkserver.MKServerStandIn;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, for the start and the tests: a fresh process, the device's id, the MK server
 * stand-in on 127.0.0.1, MainActivity through create, start and resume with a U8Proxy that prints
 * and keeps every callback, and the main looper turned (delayed posts too) until the game hears
 * back.
 */
public class Game {
    public final MKServerStandIn server = new MKServerStandIn();
    /** Callbacks not yet awaited, as "OnPayResultInternal(34, ...)". */
    public final List<String> heard = new CopyOnWriteArrayList<>();
    /** The developer config the game hands to init: MK_SERVER_URL is the stand-in's. */
    public final String config;
    public final MainActivity activity;

    public Game() throws Exception {
        // Each run in this JVM is a new process of the app: the U8 and MK singletons start afresh
        // (U8SDK keeps the settings the new Application just loaded).
        for (Class<?> c : new Class<?>[]{U8Platform.class, U8User.class, U8Pay.class, MKU8OverseasSDK.class, MKOverseasSDK.class, MKOverseasPay.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        // U8SDK itself is kept; only its activityCallback is cleared, so it holds none from an
        // earlier run's activity.
        ReflectionHelpers.setField(U8SDK.getInstance(), "activityCallback", null);
        // The server is started before the activity is built, and its address goes into the
        // config.
        config = new JSONObject().put("MK_SERVER_URL", server.start()).toString();
        // A device has an id; Settings.System still answers for it there (moved to Secure).
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "5f2a9c0e7b3d4a61");
        // The same value in both tables; getAppFlyerID returns it.
        Settings.System.putString(settings, Settings.Secure.ANDROID_ID, "5f2a9c0e7b3d4a61");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The proxy is set after create, start and resume, so callbacks made during them are not
        // heard.
        activity.setProxy((U8Proxy) Proxy.newProxyInstance(U8Proxy.class.getClassLoader(), new Class<?>[]{U8Proxy.class}, (p, m, args) -> {
            // A proxy passes null args for a method without parameters; each arg goes through
            // String.valueOf and is joined with ", ", for example "OnInitResultInternal(1,
            // initSuccess)".
            String call = m.getName() + "(" + Arrays.stream(args == null ? new Object[0] : args).map(String::valueOf).collect(Collectors.joining(", ")) + ")";
            System.out.println("U8Proxy." + call);
            heard.add(call);
            return null;
        }));
    }

    /** Turns the main looper (delayed posts too) and waits for other threads until found gives something (400 turns of 100 ms at most). */
    public <T> T await(Supplier<T> found) throws Exception {
        // Each turn advances the looper clock 100 ms and sleeps 50 ms of real time, so about 20 s
        // of real waiting at most.
        for (int i = 0; i < 400; i++) {
            T t = found.get();
            // Checked before idling, so a result already there returns without moving the clock.
            if (t != null) return t;
            idle();
            Thread.sleep(50);
        }
        throw new AssertionError("nothing came; the game heard " + heard);
    }

    /** The first callback not yet taken whose text starts so. */
    public String await(String start) throws Exception {
        // remove inside the filter takes each call once. CopyOnWriteArrayList streams over a
        // snapshot, so removing while streaming does not throw.
        return await(() -> heard.stream().filter(call -> call.startsWith(start) && heard.remove(call)).findFirst().orElse(null));
    }

    public void idle() {
        // Unlike idle(), this also runs posts delayed up to 100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
