// Stand-in for StaticAdActivity of Moloco's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticAdActivity {
}
