package com.ironsource.adqualitysdk.sdk.strings;

/**
 * An action that keeps a session's tracker in line with its service: when run, it stops the
 * tracker if the helper's service is not connected, and otherwise starts it if the session is not
 * active. A connected, active session is left as it is.
 */
final class TrackerSessionRefresh extends Action {
    private SessionManager.TrackerSession session;

    TrackerSessionRefresh(final SessionManager.TrackerSession session) {
        super();
        this.session = session;
    }

    @Override
    public final void run() {
        if (!this.session.getHelper().getService().isConnected()) {
            this.session.tracker.stop();
        }
        else if (!this.session.isActive()) {
            this.session.tracker.start();
        }
    }
}
