// Stand-in for PresageOptinVideo of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
