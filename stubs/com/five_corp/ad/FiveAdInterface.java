// Stand-in for FiveAdInterface of Five's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getAdParameter();

    CreativeType getCreativeType();

    String getFiveAdTag();

    FiveAdListener getListener();

    String getSlotId();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
