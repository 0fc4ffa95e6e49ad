// Stand-in for the R class of Inneractive's ads SDK: the ad network isn't rebuilt; only the ids the ad-quality bridges use.
package com.fyber.inneractive.sdk;

public final class R {
    public static final class id {
        public static final int inneractive_webview_mraid = 0x7f0f0001;
    }
}
