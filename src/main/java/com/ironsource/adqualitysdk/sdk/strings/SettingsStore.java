/*
 * Keeps the app's settings object, its extras and its token as given; getValue reads single keys
 * of the settings object.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/** What the app handed the SDK: its settings, extra data and token. */
public final class SettingsStore {
    private final JSONObject settings;
    private final JSONObject extras;
    private final String token;

    SettingsStore(JSONObject settings, JSONObject extras, String token) {
        this.settings = settings;
        this.extras = extras;
        this.token = token;
    }

    final JSONObject getSettings() {
        return settings;
    }

    final JSONObject getExtras() {
        return extras;
    }

    final String getToken() {
        return token;
    }

    final Object getValue(String key) {
        // opt returns null for a missing key instead of throwing, but a null settings object
        // throws NullPointerException here.
        return settings.opt(key);
    }
}
