// Stand-in for DTBAdResponse of Amazon's publisher ads SDK (APS/DTB): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    public String getBidId() {
        return null;
    }

    public String getCrid() {
        return null;
    }

    public List<DTBAdSize> getDTBAds() {
        return new ArrayList<>();
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return new HashMap<>();
    }

    public String getImpressionUrl() {
        return null;
    }

    public String getPricePoints(DTBAdSize size) {
        return null;
    }

    public Bundle getRenderingBundle() {
        return new Bundle();
    }

    public HashMap<String, Object> getRenderingMap() {
        return new HashMap<>();
    }
}
