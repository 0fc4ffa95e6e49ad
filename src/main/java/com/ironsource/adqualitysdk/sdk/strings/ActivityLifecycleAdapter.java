/*
 * Implements every listener callback as a no-op, so a subclass overrides only the events it needs
 * and inherits empty handling for the rest.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.os.Bundle;

/** A lifecycle listener that ignores what it doesn't override. */
public class ActivityLifecycleAdapter implements ActivityLifecycleListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * The app-level foreground and background events are no-ops here too, like the per-activity
     * ones.
     */
    @Override
    public void onAppForegrounded(Activity activity) {
    }

    @Override
    public void onAppBackgrounded(Activity activity) {
    }
}
