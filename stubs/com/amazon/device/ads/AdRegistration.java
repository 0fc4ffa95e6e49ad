// Stand-in for AdRegistration of Amazon's publisher ads SDK (APS/DTB): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.amazon.device.ads;

public class AdRegistration {
    public static String getAppKey() {
        return null;
    }

    public static String getVersion() {
        return null;
    }
}
