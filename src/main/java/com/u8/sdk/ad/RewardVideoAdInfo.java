/*
 * Describes one rewarded video the game asks for: the ad's ID and name, an amount, the screen
 * orientation, the user, a callback URL, extra text, and an event with its data.
 * U8User.gameRewardVideoAd passes this object to the plugin, together with an activity and a
 * RewardVideoAdListener. Each setter stores its value as given.
 */
package com.u8.sdk.ad;

import java.util.Map;

/**
 * A rewarded video the game asks for.
 */
public class RewardVideoAdInfo {

    private String rewardVideoAdID;
    private String rewardVideoName;
    private int rewardVideoAccount;
    private int orientation;
    private String userId;
    private String callbackUrl;
    private String extra;
    private String eventId;
    /**
     * The setter keeps the caller's map by reference, so changing that map afterwards changes what
     * this object carries.
     */
    private Map<String, Object> eventData;

    public void setRewardVideoAdID(String rewardVideoAdID) {
        this.rewardVideoAdID = rewardVideoAdID;
    }

    public void setRewardVideoName(String rewardVideoName) {
        this.rewardVideoName = rewardVideoName;
    }

    public void setRewardVideoAccount(int rewardVideoAccount) {
        this.rewardVideoAccount = rewardVideoAccount;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Map<String, Object> getEventData() {
        return eventData;
    }

    public void setEventData(Map<String, Object> eventData) {
        this.eventData = eventData;
    }
}
