// Stand-in for InMobiSdk of InMobi's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.inmobi.sdk;

public class InMobiSdk {
}
