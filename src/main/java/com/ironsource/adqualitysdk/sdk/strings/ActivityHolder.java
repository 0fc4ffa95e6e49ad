/*
 * Names the activity that LifecycleTracker reports as current by its class name.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

/** The activity on screen. */
final class ActivityHolder {
    final String getName() {
        Activity activity = LifecycleTracker.getInstance().getCurrentActivity();
        // Null when no activity is current.
        return activity != null ? activity.getClass().getName() : null;
    }
}
