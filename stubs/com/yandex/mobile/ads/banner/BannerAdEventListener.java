// Stand-in for BannerAdEventListener of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
