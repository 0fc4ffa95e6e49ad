// Stand-in for InneractiveAdSpot of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
    com.fyber.inneractive.sdk.c.f getAdContent();

    InneractiveAdRequest getCurrentProcessedRequest();

    InneractiveUnitController getSelectedUnitController();
}
