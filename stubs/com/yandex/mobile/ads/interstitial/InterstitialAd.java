// Stand-in for InterstitialAd of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    /**
     * Null here, unlike the Yandex SDK, which returns the ad's info.
     */
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }
}
