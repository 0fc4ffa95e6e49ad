// Stand-in for Rewarded of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener listener;

    public static void setRewardedListener(RewardedListener listener) {
        Rewarded.listener = listener;
    }
}
