// Stand-in for PresageOptinVideoCallback of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
