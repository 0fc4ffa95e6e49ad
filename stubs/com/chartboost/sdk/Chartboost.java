// Stand-in for Chartboost of Chartboost's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.chartboost.sdk;

public class Chartboost {
}
