// Stand-in for ironSource mediation (com.ironsource.mediationsdk.IronSource). No ad network is
// reached here, so no rewarded video ever loads: showing one fails with "no ads to show".
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static final Map<String, String> serverParameters = new HashMap<>();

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
        serverParameters.clear();
    }

    public static void setRewardedVideoServerParameters(Map<String, String> parameters) {
        serverParameters.putAll(parameters);
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void showRewardedVideo() {
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onAdShowFailed(new IronSourceError(509, "no ads to show"), null);
        }
    }
}
