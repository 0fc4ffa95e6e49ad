// Stand-in for ApsAd of Amazon's publisher ads SDK (APS/DTB): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

public class ApsAd {
    private ApsAdRequest adLoader;
    private DTBAdView adView;

    public ApsAdRequest getAdLoader() {
        return adLoader;
    }

    public ApsAdRequest getApsAdRequest() {
        return adLoader;
    }

    public DTBAdView getAdView() {
        return adView;
    }

    public ApsAdFormat getApsAdFormat() {
        return null;
    }

    public String getBidInfo() {
        return null;
    }

    public String getPricePoint() {
        return null;
    }

    public String getSlotUuid() {
        return null;
    }
}
