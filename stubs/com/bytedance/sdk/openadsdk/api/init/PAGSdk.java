// Stand-in for PAGSdk of Pangle's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
}
