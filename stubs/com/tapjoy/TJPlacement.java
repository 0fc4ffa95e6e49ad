// Stand-in for TJPlacement of Tapjoy's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    /**
     * Always null in this stub, unlike Tapjoy's TJPlacement, which returns the placement's name.
     */
    public String getName() {
        return null;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }
}
