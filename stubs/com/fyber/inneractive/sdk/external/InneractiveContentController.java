// Stand-in for InneractiveContentController of Inneractive's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    private EventsListener eventsListener;

    public EventsListener getEventsListener() {
        return eventsListener;
    }

    public void setEventsListener(EventsListener listener) {
        eventsListener = listener;
    }

    public interface EventsListener {
    }
}
