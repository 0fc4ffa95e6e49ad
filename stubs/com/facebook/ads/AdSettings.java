// Stand-in for AdSettings of Meta Audience Network's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.facebook.ads;

public class AdSettings {
}
