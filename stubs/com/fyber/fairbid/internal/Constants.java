// Stand-in for Constants of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

public class Constants {
    public enum AdType {
        UNKNOWN, BANNER, INTERSTITIAL, REWARDED;

        public PlacementType getPlacementType() {
            return null;
        }
    }
}
