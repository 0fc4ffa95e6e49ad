package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

/** RevenueReporter's lifecycle listener: when the app goes to the background, the reported revenue is let go. */
final class RevenueBackgroundListener extends ActivityLifecycleAdapter {
    final RevenueReporter reporter;

    RevenueBackgroundListener(RevenueReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onAppBackgrounded(Activity activity) {
        // The release runs on ActivityTracker's executor, so the lifecycle callback doesn't wait
        // for it.
        ActivityTracker.getInstance().getExecutor().execute(new RevenueReleaseAction(this));
    }
}
