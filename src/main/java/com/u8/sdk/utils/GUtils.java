/*
 * Two lookups that return "" instead of throwing. getMacAddress looks for the interface named
 * wlan0 and formats its hardware address. getVersionName reads the installed package's version
 * name through the context U8SDK holds.
 */
package com.u8.sdk.utils;

import android.app.Activity;
import android.content.Context;

import com.u8.sdk.U8SDK;

import java.net.NetworkInterface;
import java.util.Collections;

public class GUtils {

    /** The Wi-Fi interface's hardware address, as "aa:bb:cc:dd:ee:ff"; "" when there is none. */
    public static String getMacAddress(Activity activity) {
        try {
            // Any exception is caught and gives "", including a null interface list, which makes
            // Collections.list throw.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if ("wlan0".equals(ni.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // %02x prints a byte as two hex digits, so byte 10 gives "0a" and byte -1
                        // gives "ff". A colon goes before every byte except the first.
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The game's version name, from the activity U8SDK holds. */
    public static String getVersionName() {
        try {
            Context ctx = U8SDK.getInstance().getContext();
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
