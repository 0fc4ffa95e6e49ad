// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust). No Adjust server is reached here, so no
// adid is known (listeners read null); callback parameters are printed and kept, events printed.
package com.adjust.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Adjust {
    public static final Map<String, String> globalCallbackParameters = new ConcurrentHashMap<>();

    public static void getAdid(OnAdidReadListener listener) {
        // Answers at once, on the caller's thread, with null.
        listener.onAdidRead(null);
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        System.out.println("Adjust callback parameter " + key + "=" + value);
        globalCallbackParameters.put(key, value);
    }

    public static void trackEvent(AdjustEvent event) {
        System.out.println("Adjust event " + event.token);
    }
}
