/*
 * Keeps one SDK session's collaborators (session, settings store, reporter, application context,
 * device-info bridge) together with the ad units built from the session's per-unit configs.
 * initialize() must run first: it stores the remote config, may hand it to the web-view script
 * injector, and registers the bridge with the session dispatcher. It then creates an AdUnit for
 * each config entry not marked disabled, each with its chain of parent configs, and registers
 * those units in the dispatcher's unit registry when the bridge is enabled. dispatchEvent() fans
 * events out over a copied list of units, and destroy() tears every unit down. The remaining
 * getters forward to the session or the bridge.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionManager {

    // Counters that drive the opaque branch checks below
    private static int stateIndex = 1, stateCounter = 0;
    /**
     * Mixed into every character in decryptString together with the position times the call's key.
     */
    private static long xorKey = 6227909698543552525L;

    /**
     * Source of the app key, session id, remote config, per-unit config map and dispatcher.
     */
    private SdkSession sdkSession;

    private SettingsStore settingsStore;

    private Reporter reporter;

    private Context appContext;

    /**
     * Filled only by initialize through addUnit, read through getUnitsSnapshot, and emptied by
     * destroy.
     */
    private List<AdUnit> adUnits;

    /**
     * Gates config injection and unit registration, and supplies the device and advertising ids.
     */
    private BridgeBase deviceInfo;

    /**
     * Last non-null remote config; written and read only under this object's lock.
     */
    private RemoteConfig config;

    public SessionManager(Context context, SdkSession sdkSession, SettingsStore settings, Reporter reporter,
                          BridgeBase deviceInfo) {
        this.sdkSession = sdkSession;
        this.settingsStore = settings;
        this.reporter = reporter;
        this.deviceInfo = deviceInfo;
        // Holds the application context rather than the one passed in, so the manager does not
        // keep an Activity alive.
        appContext = context.getApplicationContext();
        adUnits = new ArrayList<>();
    }

    /**
     * Destroys the units right away on the calling thread, while removing them from the list waits
     * for the main thread.
     */
    public final void destroy() {
        Iterator<AdUnit> iterator = adUnits.iterator();
        while (iterator.hasNext()) {
            int next = stateCounter + 15;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                iterator.next().destroy();
                throw null;
            }
            iterator.next().destroy();
        }
        // Until this posted clear runs, a snapshot taken from the list still returns the units
        // that were just destroyed.
        MainThreadUtils.postToMainThread(new Action() {
            @Override
            public final void run() {
                adUnits.clear();
            }
        });
        int next = stateCounter + 61;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((SessionManager) null).superHashCode();
            throw null;
        }
    }

    /**
     * A null config is ignored, so any config stored earlier stays in place.
     */
    private synchronized void setConfig(RemoteConfig config) {
        int counter = stateCounter;
        int next = counter + 119;
        stateIndex = next % 128;
        if (config != null) {
            counter += 17;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                this.config = config;
                throw null;
            }
            this.config = config;
        }
    }

    /**
     * Returns a copy so callers can iterate while units are added or cleared on another thread; a
     * null list yields an empty result.
     */
    private synchronized List<AdUnit> getUnitsSnapshot() {
        int next = stateCounter + 55;
        stateIndex = next % 128;
        if (adUnits != null) {
            return new ArrayList<>(adUnits);
        }
        List<AdUnit> units = new ArrayList<>();
        next = stateCounter + 77;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return units;
        }
        ((SessionManager) null).superHashCode();
        throw null;
    }

    public final void initialize() {
        RemoteConfig config = sdkSession.getRemoteConfig();
        if (config != null) {
            // The config is stored before any unit is built, so units that read getConfig see it
            // from the start.
            this.applyConfig(config);
            // Config is passed to the web-view injector only when the bridge asks for it.
            if (deviceInfo.shouldInjectConfig()) {
                WebViewScriptInjector.setConfig(config);
            }
        }

        // The bridge is registered under a decoded name before any unit that uses the dispatcher
        // is created.
        this.sdkSession.getDispatcher()
                .registerBridge(decryptString("", TextUtils.lastIndexOf("", '0') + 684).intern(), deviceInfo);

        // Walks the ad unit ids in the session's config map; a disabled entry leaves the labeled
        // block early and gets no unit.
        Iterator<String> iterator = this.sdkSession.getAdUnitConfigs().keySet().iterator();
        while (iterator.hasNext()) {
            int next = stateCounter + 21;
            stateIndex = next % 128;
            createUnit:
            {
                ConfigEntry entry;
                if (next % 2 == 0) {
                    String adUnitId = iterator.next();
                    entry = sdkSession.getAdUnitConfigs().get(adUnitId);
                    boolean disabled = entry.isDisabled();
                    int crash = 52 / 0;
                    if (disabled) {
                        break createUnit;
                    }
                } else {
                    String adUnitId = iterator.next();
                    entry = sdkSession.getAdUnitConfigs().get(adUnitId);
                    if (entry.isDisabled()) {
                        break createUnit;
                    }
                }
                // Each unit gets its own entry followed by every ancestor that can be found
                // through parent ids.
                ConfigChain chain = this.buildChain(entry);
                this.addUnit(new AdUnit(this, reporter, deviceInfo, chain, sdkSession.getDispatcher()));
            }
            next = stateCounter + 67;
            stateIndex = next % 128;
        }
        // Runs after the loop so the registry is given the complete set of units.
        registerUnits(sdkSession, deviceInfo);

        int next = stateIndex + 19;
        stateCounter = next % 128;
    }

    /**
     * Recursively links an entry to the chain built for its parent, looked up by parent id, and
     * stops with null once a lookup misses. For example, A with parent B, where B's parent id is
     * absent from the map, gives ConfigChain(A, ConfigChain(B, null)). Parent ids must not form a
     * cycle, since the recursion ends only on a null entry.
     */
    private ConfigChain buildChain(ConfigEntry entry) {
        int index = stateIndex;
        int next = index + 71;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (entry != null) {
            ConfigEntry parent = sdkSession.getAdUnitConfigs().get(entry.getParentId());
            return new ConfigChain(entry, this.buildChain(parent));
        }
        index += 69;
        stateCounter = index % 128;
        return null;
    }

    /**
     * Forwards to the session.
     */
    public final String getAppKey() {
        int next = stateIndex + 55;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            sdkSession.getAppKey();
            throw null;
        }
        return sdkSession.getAppKey();
    }

    public final String getSessionId() {
        int next = stateCounter + 79;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            sdkSession.getSessionId();
            ((SessionManager) null).superHashCode();
            throw null;
        }
        String sessionId = sdkSession.getSessionId();
        next = stateIndex + 121;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 93 / 0;
        }
        return sessionId;
    }

    public final String getSdkVersion() {
        int next = stateIndex + 79;
        stateCounter = next % 128;
        String version = sdkSession.getSdkVersion();
        if (next % 2 != 0) {
            int crash = 67 / 0;
        }
        return version;
    }

    /**
     * Raw advertising id straight from the bridge; resolveAdId adds the filtering on top of it.
     */
    public final String getAdId() {
        int next = stateIndex + 5;
        stateCounter = next % 128;
        String adId = deviceInfo.getAdId();
        next = stateIndex + 47;
        stateCounter = next % 128;
        return adId;
    }

    /**
     * Forwards to the bridge.
     */
    public final String getDeviceId() {
        int next = stateCounter + 49;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            deviceInfo.getDeviceId();
            ((SessionManager) null).superHashCode();
            throw null;
        }
        return deviceInfo.getDeviceId();
    }

    /**
     * Returns null when the bridge's ad id is empty or matches either of two decoded values; any
     * other id is passed to the session to resolve. The ad id is read again for that call rather
     * than reusing the checked value.
     */
    public final String resolveAdId() {
        int next = stateCounter + 21;
        stateIndex = next % 128;
        String adId = getAdId();
        if (!TextUtils.isEmpty(adId)) {
            next = stateIndex + 47;
            stateCounter = next % 128;
            if ((next % 2 != 0
                    ? !decryptString("", 25203 >> TextUtils.indexOf("", '\u001b')).intern().equals(adId)
                    : !decryptString("", TextUtils.indexOf("", '0') + 31958).intern().equals(adId))
                    && !decryptString("", 41507 - (ViewConfiguration.getTouchSlop() >> 8)).intern().equals(adId)) {
                return sdkSession.resolveAdId(getAdId());
            }
        }
        return null;
    }

    public final String getUserId() {
        return sdkSession.getUserId();
    }

    public final String getNetworkName() {
        return sdkSession.getNetworkName();
    }

    /** A tracker that runs while the network is up. */
    static final class TrackerSession {
        /**
         * Reporting helper paired with the tracker for the life of this session.
         */
        private final ClickReporter helper;
        final TrackerBase tracker;

        TrackerSession(ClickReporter helper, TrackerBase tracker) {
            this.helper = helper;
            this.tracker = tracker;
        }

        final ClickReporter getHelper() {
            return helper;
        }

        /**
         * Activity is taken live from the tracker on every call, never cached here.
         */
        final boolean isActive() {
            return tracker.isActive();
        }
    }

    /**
     * Forwards to the session.
     */
    public final String getCountry() {
        int next = stateIndex + 1;
        stateCounter = next % 128;
        String country = sdkSession.getCountry();
        next = stateCounter + 77;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((SessionManager) null).superHashCode();
            throw null;
        }
        return country;
    }

    /**
     * Forwards to the session.
     */
    public final String getPlatform() {
        int next = stateIndex + 37;
        stateCounter = next % 128;
        String platform = sdkSession.getPlatform();
        next = stateCounter + 9;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 36 / 0;
        }
        return platform;
    }

    /**
     * Delivers the event to every unit in the order they were added, working from a snapshot so
     * units added or cleared during delivery do not change the loop.
     */
    public final void dispatchEvent(String eventType, List<Object> args) {
        int next = stateIndex + 109;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            getUnitsSnapshot().iterator();
            ((SessionManager) null).superHashCode();
            throw null;
        }
        Iterator<AdUnit> iterator = getUnitsSnapshot().iterator();
        while (iterator.hasNext()) {
            int step = stateCounter + 1;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                iterator.next().dispatchEvent(eventType, args);
                int crash = 50 / 0;
                continue;
            }
            iterator.next().dispatchEvent(eventType, args);
        }
    }

    /**
     * Always the application context captured in the constructor.
     */
    public final Context getContext() {
        int next = stateIndex + 53;
        stateCounter = next % 128;
        Context context = appContext;
        if (next % 2 != 0) {
            int crash = 96 / 0;
        }
        return context;
    }

    /**
     * Not synchronized; it is reached only from initialize's build loop, before the units are
     * registered.
     */
    private void addUnit(AdUnit unit) {
        int next = stateCounter + 41;
        stateIndex = next % 128;
        adUnits.add(unit);
        next = stateIndex + 79;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void applyConfig(RemoteConfig config) {
        int next = stateCounter + 23;
        stateIndex = next % 128;
        this.setConfig(config);
        if (next % 2 == 0) {
            int crash = 26 / 0;
        }
        next = stateIndex + 25;
        stateCounter = next % 128;
    }

    /**
     * Shares the lock with setConfig, so a reader sees either the old or the new config, never a
     * partial write.
     */
    protected final synchronized RemoteConfig getConfig() {
        int counter = stateCounter;
        stateIndex = (counter + 101) % 128;
        RemoteConfig current = config;
        stateIndex = (counter + 55) % 128;
        return current;
    }

    /**
     * Returns the store passed to the constructor.
     */
    public final SettingsStore getSettings() {
        int counter = stateCounter;
        int next = counter + 97;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        SettingsStore settings = settingsStore;
        counter += 113;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return settings;
    }

    /**
     * When the bridge is disabled, no unit is registered; otherwise each unit is registered under
     * its descriptor's id.
     */
    private synchronized void registerUnits(SdkSession session, BridgeBase bridge) {
        int next = stateCounter + 15;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            if (bridge.isEnabled()) {
                Iterator<AdUnit> iterator = getUnitsSnapshot().iterator();
                while (iterator.hasNext()) {
                    int step = stateIndex + 73;
                    stateCounter = step % 128;
                    AdUnit unit = iterator.next();
                    session.getDispatcher().getUnitRegistry().registerUnit(unit.getDescriptor().getId(), unit);
                    step = stateCounter + 121;
                    stateIndex = step % 128;
                }
            }
            return;
        }
        bridge.isEnabled();
        ((SessionManager) null).superHashCode();
        throw null;
    }

    /**
     * Enabled state comes from the bridge on every call; nothing is cached here.
     */
    public final synchronized boolean isEnabled() {
        int next = stateIndex + 35;
        stateCounter = next % 128;
        boolean enabled = deviceInfo.isEnabled();
        next = stateCounter + 63;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return enabled;
        }
        throw null;
    }

    // XOR-decodes an obfuscated string literal
    private static String decryptString(String str, int key) {
        // Works on a char array copy of the input, so the input string is left unchanged.
        char[] result = (str != null) ? str.toCharArray() : null;

        // The key and loop index live in the static CipherState, so the lock stops concurrent
        // calls from overwriting each other's values mid-loop.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] resultChars = new char[result.length];
            for (CipherState.index = 0; CipherState.index < result.length; CipherState.index++)
                resultChars[CipherState.index] = (char) (result[CipherState.index] ^ CipherState.index * CipherState.key ^ xorKey);

            return new String(resultChars);
        }
    }

    /**
     * Returns Object's identity hash, bypassing any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
