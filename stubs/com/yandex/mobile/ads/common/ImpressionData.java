// Stand-in for ImpressionData of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    /**
     * Null in this stub, unlike the Yandex SDK, which returns the impression's raw data string.
     */
    public String getRawData() {
        return null;
    }
}
