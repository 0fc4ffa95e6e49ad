// Stand-in for Placement of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

public class Placement {
    public Constants.AdType getAdType() {
        return Constants.AdType.UNKNOWN;
    }

    public String getName() {
        return null;
    }
}
