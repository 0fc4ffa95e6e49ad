// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust). No Adjust server is reached here, so no
// adid is known (listeners read null); callback parameters and events are printed and kept.
package com.adjust.sdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    public static final Map<String, String> globalCallbackParameters = new ConcurrentHashMap<>();
    /** Event tokens in the order they were tracked. */
    public static final List<String> trackedEvents = new CopyOnWriteArrayList<>();

    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        System.out.println("Adjust callback parameter " + key + "=" + value);
        globalCallbackParameters.put(key, value);
    }

    public static void trackEvent(AdjustEvent event) {
        System.out.println("Adjust event " + event.token);
        trackedEvents.add(event.token);
    }
}
