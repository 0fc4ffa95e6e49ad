/*
 * Main-thread half of the lifecycle tracker's notification: notifyListeners first calls
 * sendMessage with local true on the calling thread, then posts this task, which repeats the send
 * with local false.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

final class ListenerEventTask extends Action {
    private ActivityLifecycleTracker owner;
    private String eventName;
    private List arguments;

    ListenerEventTask(ActivityLifecycleTracker owner, String eventName, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        int ll = 2 % 2;
        // Steps the tracker's shared static counters; the sum is stored mod 128.
        int a = ActivityLifecycleTracker.flowOffset + 35;
        ActivityLifecycleTracker.flowCounter = a % 128;
        int i = a % 2;
        this.owner.sendMessage(this.eventName, false, this.arguments);
        int a2 = ActivityLifecycleTracker.flowCounter + 113;
        ActivityLifecycleTracker.flowOffset = a2 % 128;
        int i2 = a2 % 2;
    }
}
