// Stand-in for RewardData of Yandex's mobile ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
