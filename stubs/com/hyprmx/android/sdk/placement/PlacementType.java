// Stand-in for PlacementType of HyprMX's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
