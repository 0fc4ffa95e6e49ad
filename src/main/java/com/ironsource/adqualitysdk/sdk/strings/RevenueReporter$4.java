package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

/** RevenueReporter's lifecycle listener: when the app goes to the background, the reported revenue is let go. */
final class RevenueReporter$4 extends ActivityLifecycleAdapter {
    final RevenueReporter this$0;

    RevenueReporter$4(RevenueReporter reporter) {
        this$0 = reporter;
    }

    @Override
    public final void onAppBackgrounded(Activity activity) {
        ActivityTracker.getInstance().getExecutor().execute(new RevenueReporter$4$3(this));
    }
}
