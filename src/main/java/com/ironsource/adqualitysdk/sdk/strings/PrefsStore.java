/*
 * Wraps a RawPrefs store so that string values are written encrypted and read back decrypted
 * through a ValueCipher, while integer reads and removals go straight to RawPrefs. The cipher is
 * built once from CipherKeys.key, the package name, a device id and the given name, and every
 * string read and write of this instance uses it. Every method catches failures and turns them
 * into a default result instead of throwing.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class PrefsStore {

    private Context context;
    private String name;
    private RawPrefs prefs;
    private ValueCipher cipher;


    public PrefsStore(Context context, String prefsName, String name) {
        // Keeps the application-wide context rather than the possibly shorter-lived context the
        // caller passed.
        this.context = context.getApplicationContext();
        this.name = name;
        prefs = new RawPrefs(this.context, prefsName);
        cipher = new ValueCipher(CipherKeys.key, this.context.getPackageName(), DeviceIds.getDeviceId(this.context), this.name);
    }


    /**
     * Returns 0 on any failure, which callers cannot tell apart from a stored 0.
     */
    public final int getInt(String key) {
        try {
            return prefs.getInt(key);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Null and empty stored values are left out, as are values that fail to decrypt; any other
     * failure returns null rather than a partial map.
     */
    public final HashMap<String, String> getAll(String key, int mode) {
        try {
            AbstractMap stored = prefs.getAll(key, mode);
            HashMap<String, String> result = new HashMap<>();

            for (String entryKey : (Set<String>) stored.keySet()) {
                String value = (String) stored.get(entryKey);
                if (value != null && !TextUtils.isEmpty(value)) {
                    try {
                        result.put(entryKey, cipher.decrypt(value));
                    } catch (ValueCipher.DecodeException e) {
                        // Entries that cannot be decrypted are skipped.
                    }
                }
            }

            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Three outcomes: a null or empty stored value comes back unchanged, a value that fails to
     * decrypt gives an empty string, and any other failure gives null.
     */
    public final String getString(String key) {
        try {
            String value = prefs.getString(key);
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    return cipher.decrypt(value);
                } catch (ValueCipher.DecodeException e) {
                    return "";
                }
            } else {
                return value;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    public final void remove(String key) {
        try {
            prefs.remove(key);
        } catch (Throwable e) {
            // ignored
        }

    }

    /**
     * Failures in encryption or in the write are dropped silently, so the caller gets no sign that
     * the value was not saved.
     */
    public final void putString(String key, String value) {
        try {
            String encrypted = cipher.encrypt(value);
            prefs.putString(key, encrypted);
        } catch (Throwable e) {
            // ignored
        }

    }
}
