// Stand-in for AdConfig of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package io.presage.common;

public class AdConfig {
}
