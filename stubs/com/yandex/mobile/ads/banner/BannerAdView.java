// Stand-in for BannerAdView of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener listener;

    /**
     * Only stored and never called here, unlike the Yandex SDK, which calls it on banner events.
     */
    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }
}
