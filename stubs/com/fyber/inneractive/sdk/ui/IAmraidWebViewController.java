// Stand-in for IAmraidWebViewController of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
