package com.ironsource.adqualitysdk.sdk;

/** The kinds of ad an app reports; scripts name them by number. */
public enum ISAdQualityAdType {
    UNKNOWN, REWARDED_VIDEO, INTERSTITIAL, VIDEO, REWARDED;

    public static ISAdQualityAdType fromInt(int value) {
        // Zero, negatives and values past the end all give UNKNOWN; e.g. 2 gives INTERSTITIAL.
        return value > 0 && value < values().length ? values()[value] : UNKNOWN;
    }
}
