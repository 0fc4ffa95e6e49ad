package com.mk.overseas.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values (login, settings, counters) in one preferences file. The type of the
 * value given to setParam, or of the default given to getParam, picks how it is stored and read:
 * String, Integer, Boolean or Long.
 */
public class MKSharedPreferencesUtil {

    private static final String FILE_NAME = "mk_overseas_sdk";

    /**
     * A value of any other type, or null, stores nothing, and apply then commits an empty edit.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply writes to disk in the background, but getParam sees the new value at once.
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is not stored.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default must have the stored value's type; reading a stored String with an Integer
        // default throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of another type, gives null even when the key is stored.
        return null;
    }
}
