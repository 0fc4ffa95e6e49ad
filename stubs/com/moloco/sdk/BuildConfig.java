// Stand-in for BuildConfig of Moloco's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.moloco.sdk;

public class BuildConfig {
}
