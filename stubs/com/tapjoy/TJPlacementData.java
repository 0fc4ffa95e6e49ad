// Stand-in for TJPlacementData of Tapjoy's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.tapjoy;

/**
 * Every getter gives null in this stub, unlike Tapjoy's class, which returns the placement's data.
 */
public class TJPlacementData {
    public String getHttpResponse() {
        return null;
    }

    public String getPlacementName() {
        return null;
    }

    public String getUrl() {
        return null;
    }
}
