// Stand-in for Reward of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    /**
     * Always 0 here, unlike the Yandex SDK, which gives the reward's amount.
     */
    public int getAmount() {
        return 0;
    }

    public String getType() {
        return null;
    }
}
