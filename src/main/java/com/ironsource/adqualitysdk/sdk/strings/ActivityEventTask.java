/*
 * Deferred action that, when run, dispatches its stored event name to the owner's ad unit with
 * both flags false and the activity as the only element of an immutable one-element list.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

import java.util.Collections;

final class ActivityEventTask extends Action {
    private ActivityTracker owner;
    private String eventName;
    private Activity activity;

    ActivityEventTask(ActivityTracker owner, String eventName, Activity activity) {
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdUnit.dispatchEvent(this.owner.adUnit, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
