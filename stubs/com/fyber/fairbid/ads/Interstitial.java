// Stand-in for Interstitial of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public class Interstitial {
    private static InterstitialListener listener;

    public static void setInterstitialListener(InterstitialListener listener) {
        Interstitial.listener = listener;
    }
}
