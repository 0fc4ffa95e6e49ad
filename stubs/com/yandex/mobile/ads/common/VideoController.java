// Stand-in for VideoController of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener listener;

    public void setVideoEventListener(VideoEventListener listener) {
        this.listener = listener;
    }
}
