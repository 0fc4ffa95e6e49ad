// Stand-in for Banner of Moloco's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.moloco.sdk.publisher;

public class Banner {
    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener listener) {
        adShowListener = listener;
    }
}
