// Stand-in for AppLovinSdk of AppLovin's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.applovin.sdk;

public class AppLovinSdk {
}
