// Stand-in for VideoAd of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    public String getInfo() {
        return null;
    }

    public MediaFile getMediaFile() {
        return null;
    }
}
