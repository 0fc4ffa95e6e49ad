// Stand-in for PresageSdk of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.presage.common;

public class PresageSdk {
    public static String getAdsSdkVersion() {
        return null;
    }
}
