// Stand-in for ironSource mediation (com.ironsource.mediationsdk.IronSource). No ad network is
// reached here: a rewarded video is available only once a test sets rewardedVideoAvailable, and
// showing it plays opened, rewarded and closed at once; without one, showing fails with "no ads
// to show".
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.Map;

public class IronSource {
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    public static boolean rewardedVideoAvailable;

    public static void init(Activity activity, String appKey) {
        System.out.println("IronSource init " + appKey);
    }

    public static void setUserId(String userId) {
        System.out.println("IronSource user " + userId);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void clearRewardedVideoServerParameters() {
    }

    public static void setRewardedVideoServerParameters(Map<String, String> parameters) {
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /** The loaded video is used up by showing it. */
    public static void showRewardedVideo() {
        if (rewardedVideoListener == null) return;
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onAdShowFailed(new IronSourceError(509, "no ads to show"), null);
            return;
        }
        rewardedVideoAvailable = false;
        // These three run synchronously in this order; ironSource sends them later, and
        // onAdRewarded may follow onAdClosed.
        rewardedVideoListener.onAdOpened(null);
        rewardedVideoListener.onAdRewarded(new Placement(), null);
        rewardedVideoListener.onAdClosed(null);
    }
}
