// Stand-in for VideoEventListener of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
