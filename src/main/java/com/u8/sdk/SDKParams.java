package com.u8.sdk;

import android.content.Context;

import com.u8.sdk.log.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The SDK settings, loaded from the settings file that ships in the app's assets;
 * U8Platform.setDeveloperConfig puts its overrides on top.
 */
public class SDKParams {

    static final String FILE = "developer_config.properties";
    private final Properties values = new Properties();

    SDKParams(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A missing or unreadable file is only logged, so every key then reads as null from
            // getString and 0 from getInt.
            Log.e("U8SDK", "no settings in assets/" + FILE, e);
        }
    }

    /** Null for a key the settings don't have. */
    public String getString(String key) {
        return values.getProperty(key);
    }

    /** 0 for a key that is missing or not a number. */
    public int getInt(String key) {
        try {
            // A null value throws here too, so missing and non-numeric keys both give 0, while "
            // 42 " gives 42.
            return Integer.parseInt(getString(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public void put(String key, String value) {
        values.setProperty(key, value);
    }
}
