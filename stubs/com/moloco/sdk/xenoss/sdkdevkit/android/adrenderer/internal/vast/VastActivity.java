// Stand-in for VastActivity of Moloco's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
}
