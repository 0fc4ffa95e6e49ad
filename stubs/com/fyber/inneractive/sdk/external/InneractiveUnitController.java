// Stand-in for InneractiveUnitController of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {
    InneractiveContentController getSelectedContentController();

    interface EventsListener {
    }

    class EventsListenerAdapter implements EventsListener {
    }
}
