// Stand-in for InneractiveAdRequest of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    public String getSpotId() {
        return null;
    }
}
