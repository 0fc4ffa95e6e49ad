package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;
import java.util.Map;

/** One run of the SDK: what the app and the server gave it, and where bridges and ad units are registered. */
public final class SdkSession {
    private final String appKey;
    private final String sessionId;
    private final String sdkVersion;
    private final String userId;
    private final String country;
    private final String platform;
    private final String networkName;
    private final RemoteConfig remoteConfig;
    /**
     * The map is kept as given, not copied.
     */
    private final Map<String, ConfigEntry> adUnitConfigs;
    /**
     * Each session has its own dispatcher, so registrations don't carry over to another session.
     */
    private final Dispatcher dispatcher = new Dispatcher();

    public SdkSession(String appKey, String sessionId, String sdkVersion, String userId, String country, String platform,
                      String networkName, RemoteConfig remoteConfig, Map<String, ConfigEntry> adUnitConfigs) {
        this.appKey = appKey;
        this.sessionId = sessionId;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.country = country;
        this.platform = platform;
        this.networkName = networkName;
        this.remoteConfig = remoteConfig;
        this.adUnitConfigs = adUnitConfigs;
    }

    /** Where scripts find the bridges and ad units by name. */
    public static final class Dispatcher {
        private final Map<String, BridgeBase> bridges = new HashMap<>();
        private final Map<String, AdUnit> units = new HashMap<>();

        /**
         * A second bridge under the same name replaces the first.
         */
        final synchronized void registerBridge(String name, BridgeBase bridge) {
            bridges.put(name, bridge);
        }

        /** The unit registry (this dispatcher). */
        final Dispatcher getUnitRegistry() {
            return this;
        }

        /**
         * The same id replaces the earlier unit. This locks with registerBridge on the dispatcher.
         */
        final synchronized void registerUnit(String id, AdUnit unit) {
            units.put(id, unit);
        }
    }

    final String getAppKey() {
        return appKey;
    }

    final String getSessionId() {
        return sessionId;
    }

    final String getSdkVersion() {
        return sdkVersion;
    }

    final String getUserId() {
        return userId;
    }

    final String getCountry() {
        return country;
    }

    final String getPlatform() {
        return platform;
    }

    final String getNetworkName() {
        return networkName;
    }

    final RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    final Map<String, ConfigEntry> getAdUnitConfigs() {
        return adUnitConfigs;
    }

    final Dispatcher getDispatcher() {
        return dispatcher;
    }

    /** The ad id to report: the one given, as the app may not report another. */
    final String resolveAdId(String adId) {
        // Returned unchanged, null included.
        return adId;
    }
}
