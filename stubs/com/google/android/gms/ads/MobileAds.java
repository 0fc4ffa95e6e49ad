// Stand-in for MobileAds of Google Mobile Ads (AdMob): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.google.android.gms.ads;

public class MobileAds {
}
