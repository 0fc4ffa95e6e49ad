/*
 * Wraps one preferences file opened by name in private mode, and keeps the context so that getAll
 * can read any other preferences file.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/** A shared-preferences file, unencrypted. */
final class RawPrefs {
    private final Context context;
    private final SharedPreferences prefs;

    RawPrefs(Context context, String name) {
        this.context = context;
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    final int getInt(String key) {
        // A missing key reads as 0, so it cannot be told apart from a stored 0.
        return prefs.getInt(key, 0);
    }

    final String getString(String key) {
        return prefs.getString(key, null);
    }

    final void putString(String key, String value) {
        // apply() saves to disk in the background, so this returns before the file is written.
        prefs.edit().putString(key, value).apply();
    }

    final void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** All entries of another preferences file. */
    final HashMap<String, ?> getAll(String name, int mode) {
        return new HashMap<>(context.getSharedPreferences(name, mode).getAll());
    }
}
