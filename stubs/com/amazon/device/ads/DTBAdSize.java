// Stand-in for DTBAdSize of Amazon's publisher ads SDK (APS/DTB): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    public AdType getDTBAdType() {
        return null;
    }

    public JSONObject getPubSettings() {
        return null;
    }

    public String getSlotUUID() {
        return null;
    }

    public boolean isInterstitialAd() {
        return false;
    }
}
