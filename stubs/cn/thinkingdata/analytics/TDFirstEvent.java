// Stand-in for ThinkingData's first event (cn.thinkingdata.analytics.TDFirstEvent), counted once
// per device.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class TDFirstEvent extends TDEventModel {
    public TDFirstEvent(String name, JSONObject properties) {
        super(name, properties);
    }
}
