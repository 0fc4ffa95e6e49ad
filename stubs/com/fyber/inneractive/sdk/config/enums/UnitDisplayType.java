// Stand-in for UnitDisplayType of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    INTERSTITIAL, LANDSCAPE, MRECT, BANNER, REWARDED, SQUARE, VERTICAL, DEFAULT
}
