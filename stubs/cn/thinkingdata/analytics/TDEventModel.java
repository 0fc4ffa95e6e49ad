// Stand-in for ThinkingData's special events (cn.thinkingdata.analytics): an event name and its
// properties.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public abstract class TDEventModel {
    final String name;
    final JSONObject properties;

    TDEventModel(String name, JSONObject properties) {
        this.name = name;
        this.properties = properties;
    }
}
