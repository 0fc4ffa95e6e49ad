// Stand-in for ImpressionData of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.ads;

public interface ImpressionData {
    String getAdvertiserDomain();

    String getCampaignId();

    String getCreativeId();

    String getDemandSource();

    double getNetPayout();

    PlacementType getPlacementType();

    String getRenderingSdk();

    String getRenderingSdkVersion();

    String getVariantId();
}
