// Stand-in for MobileAds of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.common;

public class MobileAds {
    /**
     * Null in this stub, unlike the Yandex SDK, which returns its library version.
     */
    public static String getLibraryVersion() {
        return null;
    }
}
