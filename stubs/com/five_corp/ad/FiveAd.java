// Stand-in for FiveAd of Five's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();

    public static FiveAd getSingleton() {
        return SINGLETON;
    }

    /**
     * Always null here; the real SDK returns its version.
     */
    public static String getSdkSemanticVersion() {
        return null;
    }
}
