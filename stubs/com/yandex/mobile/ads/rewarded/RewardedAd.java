// Stand-in for RewardedAd of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private RewardedAdEventListener listener;

    /**
     * Null here, unlike the Yandex SDK, which returns the ad's info.
     */
    public AdInfo getInfo() {
        return null;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }
}
