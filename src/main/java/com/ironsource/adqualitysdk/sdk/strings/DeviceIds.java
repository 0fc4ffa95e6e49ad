/*
 * Gives the device's ANDROID_ID.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.provider.Settings;

/** The device's id. */
final class DeviceIds {
    private DeviceIds() {
    }

    static String getDeviceId(Context context) {
        // Reads the ANDROID_ID secure setting through the context's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
