package com.mk.overseas.sdk.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.mk.overseas.sdk.MKOverseasSDK;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with every request (MKHttpUtil). They are read through the activity the SDK
 * was last given.
 */
public class MKMobileUtil {

    public static String getAndroidId() {
        return Settings.Secure.getString(MKOverseasSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getProductType() {
        return Build.MODEL;
    }

    public static int getSystemSdk() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The Wi-Fi MAC address as "aa:bb:..."; "" when the device has none or hides it.
     */
    public static String getMac() {
        try {
            // Any exception here, including one from listing the interfaces, falls through to the
            // empty result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 counts; one without a hardware address is
                // skipped.
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte is masked to 0..255 and printed as two hex digits: byte -1 gives
                    // "ff", 10 gives "0a".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppName() {
        Context context = MKOverseasSDK.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
