package com.ironsource.adqualitysdk.sdk.strings;

/** Runs work one piece at a time. */
final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * Locks on the class, so tasks run through here never overlap; each runs on the caller's
     * thread.
     */
    static synchronized void runLocked(Task2 task) {
        task.run();
    }
}
