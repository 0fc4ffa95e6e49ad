// Stand-in for TTAdSdk of Pangle's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
