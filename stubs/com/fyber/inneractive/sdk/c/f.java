// Stand-in for the ad content class (c.f) of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.c;

public class f {
    public String getClickThroughUrl() {
        return null;
    }

    public boolean isFullscreenAd() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }
}
