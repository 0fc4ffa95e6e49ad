package com.ironsource.adqualitysdk.sdk.strings;

final class SessionManager$TrackerSession$1 extends Action {
    private SessionManager.TrackerSession session;

    SessionManager$TrackerSession$1(final SessionManager.TrackerSession session) {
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
