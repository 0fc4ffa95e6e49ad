// Stand-in for InneractiveFullscreenAdActivity of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.activities;

import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity {
    private ViewGroup layout;

    public ViewGroup getLayout() {
        return layout;
    }
}
