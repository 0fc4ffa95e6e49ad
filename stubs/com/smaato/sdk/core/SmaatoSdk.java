// Stand-in for SmaatoSdk of Smaato's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
