/*
 * Gives callers, who pass an AdUnit or a positional argument list, access to SDK and app state.
 * Session identifiers come from the unit's SessionManager, storage and memory figures come from
 * the SessionInfoProvider snapshot, and user data, config, flags and battery level come from the
 * ActivityTracker singleton. registerListener connects a Predicate to the unit's request
 * callbacks. sendEvent and putString pass values on to the unit and to Logger, and addToStore
 * writes into the Registry's DataStore. A few factory methods return new holder objects. Every
 * method steps the two static counters modulo 128, and in some methods the parity of a step picks
 * which argument is read.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class SdkInfoFunctions extends BridgeBase2 {
    // Encoded character table used by runArraycopy.
    private static char[] encodedChars = {};
    // Branch counters driving the obfuscated control flow.
    private static int primaryCounter = 1;
    /**
     * Multiplier used by runArraycopy when building characters; the product with the position is a
     * long, and only its low 16 bits survive.
     */
    private static long cipherKey = 723373940113802113L;
    /**
     * Starts at 0 and, like primaryCounter, only ever holds a value from 0 to 127 after a step.
     */
    private static int secondaryCounter;

    /**
     * Reads the event name from args[0] and a JSONObject payload, then passes both to the unit's
     * sendEvent; null is always returned.
     */
    public static Object sendEvent(AdUnit adUnit, List<Object> args) {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        int jsonIndex = 0;
        String name;
        // Example: with secondaryCounter at 0 the step is 17, which is odd, so the payload is read
        // from args[1].
        if (step % 2 == 0) {
            name = getArg(args, 0, String.class);
        } else {
            name = getArg(args, 0, String.class);
            jsonIndex = 1;
        }
        adUnit.sendEvent(name, getArg(args, jsonIndex, JSONObject.class));
        int next = primaryCounter + 53;
        secondaryCounter = next % 128;
        return null;
    }

    /**
     * Does nothing if args[0] is not a Predicate. Otherwise it sets a request listener on the unit
     * that calls the predicate once for each request the unit reports. Either way it returns null.
     */
    public final Object registerListener(final AdUnit adUnit, List<Object> args, final Request2 request2) {
        int step = secondaryCounter + 19;
        primaryCounter = step % 128;
        final Predicate predicate = getArg(args, 0, Predicate.class);
        if (predicate != null) {
            adUnit.setRequestListener(new ModuleRequestListener() {
                @Override
                public final void onRequest(Request request) {
                    // The request is the only argument passed, and the predicate runs in the
                    // unit's own scope; its result is ignored.
                    List<Object> callbackArgs = new ArrayList<>();
                    callbackArgs.add(request);
                    predicate.invoke(adUnit.getScope(), adUnit, callbackArgs);
                }
            });
            int next = secondaryCounter + 125;
            primaryCounter = next % 128;
        }
        return null;
    }

    /**
     * Returns the unit's SessionManager, which also supplies the session, user and ad identifiers
     * further down.
     */
    public static Object getRequestData(AdUnit adUnit) {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            adUnit.getSessionManager();
            ((SdkInfoFunctions) null).superHashCode();
            throw null;
        }
        SessionManager sessionManager = adUnit.getSessionManager();
        int next = secondaryCounter + 81;
        primaryCounter = next % 128;
        return sessionManager;
    }

    public static Object getContext(AdUnit adUnit) {
        int step = secondaryCounter + 119;
        primaryCounter = step % 128;
        Context context = adUnit.getContext();
        if (step % 2 == 0) {
            int unused = 36 / 0;
        }
        int next = secondaryCounter + 33;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return context;
    }

    /**
     * Delegates to ClockSource.getTime and returns the value unchanged.
     */
    public static long getElapsedTime() {
        int step = primaryCounter + 43;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            ClockSource.getTime();
            throw null;
        }
        return ClockSource.getTime();
    }

    /**
     * Builds a JSON object from one SessionInfo snapshot: total, used and free space and total
     * memory, passed in that order.
     */
    public static JSONObject getDeviceInfo() {
        int step = primaryCounter + 55;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            SessionInfo sessionInfo = getSessionInfo();
            JsonBuilder.buildDeviceInfo(sessionInfo.getTotalSpace(), sessionInfo.getUsedSpace(), sessionInfo.getFreeSpace(), sessionInfo.getTotalMemory());
            throw null;
        }
        SessionInfo sessionInfo = getSessionInfo();
        JSONObject deviceInfo = JsonBuilder.buildDeviceInfo(sessionInfo.getTotalSpace(), sessionInfo.getUsedSpace(), sessionInfo.getFreeSpace(), sessionInfo.getTotalMemory());
        int next = primaryCounter + 81;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return deviceInfo;
    }

    /**
     * Free space from a new SessionInfo lookup, the same source that getDeviceInfo uses.
     */
    public static long getFreeSpace() {
        int step = secondaryCounter + 53;
        primaryCounter = step % 128;
        long freeSpace = getSessionInfo().getFreeSpace();
        int next = secondaryCounter + 63;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return freeSpace;
    }

    /**
     * Reads the current activity from the LifecycleTracker singleton.
     */
    public static Activity getCurrentActivity() {
        int step = primaryCounter + 11;
        secondaryCounter = step % 128;
        Activity activity = LifecycleTracker.getInstance().getCurrentActivity();
        int next = primaryCounter + 33;
        secondaryCounter = next % 128;
        return activity;
    }

    /**
     * Returns a new ConfigData on every call; nothing is cached or shared.
     */
    public static ConfigData createStorageHolder() {
        ConfigData configData = new ConfigData();
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        return configData;
    }

    /**
     * Returns a new CacheHolder on every call.
     */
    public static CacheHolder createCacheHolder() {
        CacheHolder cacheHolder = new CacheHolder();
        int step = secondaryCounter + 77;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 32 / 0;
        }
        return cacheHolder;
    }

    /**
     * Returns a new NetworkHolder on every call.
     */
    public static NetworkHolder createNetworkHolder() {
        NetworkHolder networkHolder = new NetworkHolder();
        int step = secondaryCounter + 5;
        primaryCounter = step % 128;
        return networkHolder;
    }

    /**
     * Returns a new BridgeHandler on every call.
     */
    public static BridgeHandler createLoggerHolder() {
        BridgeHandler bridgeHandler = new BridgeHandler();
        int step = secondaryCounter + 69;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return bridgeHandler;
    }

    /**
     * Session identifier held by the unit's SessionManager.
     */
    public static String getSessionId(AdUnit adUnit) {
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        SessionManager sessionManager = adUnit.getSessionManager();
        if (step % 2 != 0) {
            sessionManager.getSessionId();
            throw null;
        }
        String sessionId = sessionManager.getSessionId();
        int next = primaryCounter + 41;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 17 / 0;
        }
        return sessionId;
    }

    /**
     * User identifier held by the unit's SessionManager.
     */
    public static String getUserId(AdUnit adUnit) {
        int step = primaryCounter + 57;
        secondaryCounter = step % 128;
        SessionManager sessionManager = adUnit.getSessionManager();
        if (step % 2 != 0) {
            sessionManager.getUserId();
            throw null;
        }
        return sessionManager.getUserId();
    }

    public static String getSdkVersion() {
        int step = primaryCounter + 115;
        secondaryCounter = step % 128;
        // Version string reported by the SDK's public entry class.
        String version = IronSourceAdQuality.getSDKVersion();
        int next = secondaryCounter + 97;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return version;
    }

    /**
     * Converts the ActivityTracker's current config data to JSON on each call, so the result
     * reflects the config as it is at that moment.
     */
    public static JSONObject getConfig() {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        JSONObject config = JsonBuilder.toJson(ActivityTracker.getInstance().getConfigData());
        if (step % 2 == 0) {
            int unused = 45 / 0;
        }
        return config;
    }

    /**
     * Stores the list from args[1] under the string key from args[0]. Null is returned either way.
     */
    public final Object addToStore(List<Object> args) {
        int step = secondaryCounter + 101;
        primaryCounter = step % 128;
        String key = getArg(args, 0, String.class);
        List<Object> values = getListArg(args, 1);
        DataStore store = Registry.getInstance().getDataStore();
        // If the Registry has no DataStore, the values are dropped silently rather than queued for
        // later.
        if (store == null) {
            return null;
        }
        store.put(key, values);
        int next = secondaryCounter + 15;
        primaryCounter = next % 128;
        return null;
    }

    public static JSONObject getParams(AdUnit adUnit) {
        int step = primaryCounter + 85;
        secondaryCounter = step % 128;
        JSONObject params = adUnit.getParams();
        if (step % 2 != 0) {
            int unused = 16 / 0;
        }
        int next = secondaryCounter + 23;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            ((SdkInfoFunctions) null).superHashCode();
            throw null;
        }
        return params;
    }

    public static String getAdId(AdUnit adUnit) {
        int step = primaryCounter + 105;
        secondaryCounter = step % 128;
        SessionManager sessionManager = adUnit.getSessionManager();
        if (step % 2 != 0) {
            sessionManager.getAdId();
            throw null;
        }
        return sessionManager.getAdId();
    }

    /**
     * Logs a string argument under a tag that runArraycopy builds from the character table. The
     * parity of the step picks both the tag's length and offset and whether the value comes from
     * args[0] or args[1].
     */
    public static Object putString(List<Object> args) {
        int step = primaryCounter + 69;
        secondaryCounter = step % 128;
        String tag;
        String value;
        if (step % 2 != 0) {
            char key = (char) (45924 - (byte) KeyEvent.getModifierMetaStateMask());
            int length = TextUtils.getOffsetAfter("", 1) * 39;
            float maxVolume = AudioTrack.getMaxVolume();
            tag = runArraycopy(key, length, 1 - (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1)).intern();
            value = getArg(args, 1, String.class);
        } else {
            char key = (char) (45924 - (byte) KeyEvent.getModifierMetaStateMask());
            int length = TextUtils.getOffsetAfter("", 0) + 12;
            float maxVolume = AudioTrack.getMaxVolume();
            tag = runArraycopy(key, length, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
            value = getArg(args, 0, String.class);
        }
        Logger.log(tag, value);
        int next = primaryCounter + 21;
        secondaryCounter = next % 128;
        return null;
    }

    /**
     * Enabled flag read from the ActivityTracker singleton.
     */
    public static boolean isEnabled() {
        int step = secondaryCounter + 57;
        primaryCounter = step % 128;
        boolean enabled = ActivityTracker.getInstance().isEnabled();
        int next = primaryCounter + 3;
        secondaryCounter = next % 128;
        return enabled;
    }

    /**
     * Turns the integer in args[0] into an ISAdQualityAdType constant and returns its name in
     * lower case.
     */
    public static String getAdTypeName(List<Object> args) {
        int step = primaryCounter + 9;
        secondaryCounter = step % 128;
        String name = ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class).intValue()).name().toLowerCase(Locale.ROOT);
        int next = secondaryCounter + 17;
        primaryCounter = next % 128;
        return name;
    }

    /**
     * Network name held by the unit's SessionManager.
     */
    public static String getNetworkName(AdUnit adUnit) {
        int step = secondaryCounter + 35;
        primaryCounter = step % 128;
        String networkName = adUnit.getSessionManager().getNetworkName();
        int next = primaryCounter + 107;
        secondaryCounter = next % 128;
        return networkName;
    }

    /**
     * Package name of the unit's Context.
     */
    public static String getPackageName(AdUnit adUnit) {
        int step = primaryCounter + 45;
        secondaryCounter = step % 128;
        String packageName = adUnit.getContext().getPackageName();
        int next = secondaryCounter + 117;
        primaryCounter = next % 128;
        return packageName;
    }

    /**
     * Debug flag read from the ActivityTracker singleton.
     */
    public static boolean isDebug() {
        int step = secondaryCounter + 13;
        primaryCounter = step % 128;
        boolean debug;
        if (step % 2 == 0) {
            debug = ActivityTracker.getInstance().isDebug();
            int unused = 27 / 0;
        } else {
            debug = ActivityTracker.getInstance().isDebug();
        }
        int next = primaryCounter + 101;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 26 / 0;
        }
        return debug;
    }

    /**
     * Battery level as a double, read from the ActivityTracker singleton.
     */
    public static double getBatteryLevel() {
        int step = primaryCounter + 49;
        secondaryCounter = step % 128;
        double level;
        if (step % 2 != 0) {
            level = ActivityTracker.getInstance().getBatteryLevel();
            int unused = 56 / 0;
        } else {
            level = ActivityTracker.getInstance().getBatteryLevel();
        }
        int next = primaryCounter + 95;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            ((SdkInfoFunctions) null).superHashCode();
            throw null;
        }
        return level;
    }

    /**
     * Extras JSON from the ActivityTracker's user data.
     */
    public static JSONObject getExtras() {
        int step = secondaryCounter + 73;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            ActivityTracker.getInstance().getUserData().getExtras();
            throw null;
        }
        JSONObject extras = ActivityTracker.getInstance().getUserData().getExtras();
        int next = secondaryCounter + 31;
        primaryCounter = next % 128;
        return extras;
    }

    /**
     * Token string from the ActivityTracker's user data.
     */
    public static String getToken() {
        int step = secondaryCounter + 19;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            ActivityTracker.getInstance().getUserData().getToken();
            ((SdkInfoFunctions) null).superHashCode();
            throw null;
        }
        String token = ActivityTracker.getInstance().getUserData().getToken();
        int next = primaryCounter + 119;
        secondaryCounter = next % 128;
        return token;
    }

    /**
     * Settings JSON from the ActivityTracker's user data.
     */
    public static JSONObject getSettings() {
        int step = secondaryCounter + 91;
        primaryCounter = step % 128;
        JSONObject settings = ActivityTracker.getInstance().getUserData().getSettings();
        if (step % 2 == 0) {
            int unused = 68 / 0;
        }
        return settings;
    }

    /**
     * Looks up a user-data value by the string key in args[0] and returns it as an Object, so the
     * caller must know its type.
     */
    public static Object getStoredValue(List<Object> args) {
        int step = secondaryCounter + 57;
        primaryCounter = step % 128;
        String key = getArg(args, 0, String.class);
        Object value = ActivityTracker.getInstance().getUserData().getValue(key);
        int next = primaryCounter + 61;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 10 / 0;
        }
        return value;
    }

    /**
     * Shared source for getDeviceInfo and getFreeSpace. It fetches the provider's current snapshot
     * each time rather than keeping one.
     */
    private static SessionInfo getSessionInfo() {
        int step = primaryCounter + 115;
        secondaryCounter = step % 128;
        SessionInfo sessionInfo = SessionInfoProvider.getInstance().getSessionInfo();
        int next = secondaryCounter + 37;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 51 / 0;
        }
        return sessionInfo;
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String runArraycopy(char key, int length, int offset) {
        String result;
        // The loop index is the shared static CipherState.index, so the lock keeps two callers
        // from advancing the same index at once.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Each output character is table[position + offset] XOR (position * cipherKey) XOR
                // key, cut to a char.
                chars[CipherState.index] = (char) (int) (encodedChars[CipherState.index + offset] ^ CipherState.index * cipherKey ^ key);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
