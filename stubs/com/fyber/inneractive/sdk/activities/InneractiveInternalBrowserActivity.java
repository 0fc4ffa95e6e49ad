// Stand-in for InneractiveInternalBrowserActivity of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
    public interface InternalBrowserListener {
    }
}
