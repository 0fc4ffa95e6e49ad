/*
 * One process-wide instance holds what scripts read: config values, user settings, the enabled and
 * debug flags, and the current activity through its holder. The getters hand out the live objects,
 * not copies.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's state scripts read: its settings, the current activity, the battery, and the thread its work runs on. */
final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * A single thread runs submitted work one task at a time, in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final ActivityHolder holder = new ActivityHolder();
    private final Map<String, Object> configData = new HashMap<>();
    private final SettingsStore userData = new SettingsStore(new JSONObject(), new JSONObject(), null);
    AdUnit adUnit;
    private boolean enabled;
    private boolean debug;

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

    final Executor getExecutor() {
        return executor;
    }

    final ActivityHolder getHolder() {
        return holder;
    }

    final Map<String, Object> getConfigData() {
        return configData;
    }

    final SettingsStore getUserData() {
        return userData;
    }

    final boolean isEnabled() {
        return enabled;
    }

    final boolean isDebug() {
        return debug;
    }

    /** The battery's charge from 0 to 1, or -1 with no activity to ask. */
    final double getBatteryLevel() {
        Activity activity = LifecycleTracker.getInstance().getCurrentActivity();
        // Registering a null receiver only returns the last sticky battery broadcast, so nothing
        // stays registered. With no current activity there is nothing to call it on.
        Intent battery = activity == null ? null : activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        // The result is level over scale, for example 57 / 100 = 0.57; a missing scale counts as
        // 100.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (double) battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }
}
