package com.u8.sdk.ad;

/**
 * A banner ad the game asks for (no plugin of this build shows banners; type only).
 */
public class BannerAdInfo {
}
