// Stand-in for ThinkingData's updatable event (cn.thinkingdata.analytics.TDUpdatableEvent), kept
// under an event id that later events update.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class TDUpdatableEvent extends TDEventModel {
    public TDUpdatableEvent(String name, JSONObject properties, String eventId) {
        super(name + "#" + eventId, properties);
    }
}
