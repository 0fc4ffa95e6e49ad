// Stand-in for PresageInterstitial of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
