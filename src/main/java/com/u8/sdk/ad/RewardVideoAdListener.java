/*
 * Callbacks for one rewarded video, from the ad request's success or failure code through to the
 * video's close.
 */
package com.u8.sdk.ad;

/**
 * The course of a rewarded video.
 */
public interface RewardVideoAdListener {
    void onRewardVideoAdComplete();

    void onRewardVideoAdCancel();

    void onRequestADSuccess();

    void onRequestADFail(int code);

    void onRewardVideoAdSkipped();

    void onRewardVideoAdClose(Boolean serverCallback);
}
