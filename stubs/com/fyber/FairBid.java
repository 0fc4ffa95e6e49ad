// Stand-in for FairBid of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber;

public class FairBid {
    private static boolean started;

    public static boolean assertStarted() {
        return started;
    }

    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
