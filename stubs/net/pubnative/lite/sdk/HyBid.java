// Stand-in for HyBid of HyBid's (PubNative) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package net.pubnative.lite.sdk;

public class HyBid {
}
