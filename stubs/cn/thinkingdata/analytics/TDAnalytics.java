// Stand-in for ThinkingData's analytics SDK (cn.thinkingdata.analytics.TDAnalytics). No analytics
// server is reached here: every call is printed and kept in `calls` as "call name properties".
package cn.thinkingdata.analytics;

import android.os.Build;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TDAnalytics {
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    private static String distinctId = UUID.randomUUID().toString();

    private static void keep(String call, Object name, Object properties) {
        String line = call + " " + name + " " + properties;
        System.out.println("TDAnalytics " + line);
        calls.add(line);
    }

    public static String getDistinctId() {
        return distinctId;
    }

    public static void setDistinctId(String id) {
        distinctId = id;
        keep("setDistinctId", id, "");
    }

    public static void login(String accountId) {
        keep("login", accountId, "");
    }

    public static void calibrateTime(long timestamp) {
        keep("calibrateTime", timestamp, "");
    }

    public static void track(String eventName, JSONObject properties) {
        keep("track", eventName, properties);
    }

    public static void track(TDEventModel event) {
        keep(event.getClass().getSimpleName(), event.name, event.properties);
    }

    public static void userSet(JSONObject properties) {
        keep("userSet", "", properties);
    }

    public static void userSetOnce(JSONObject properties) {
        keep("userSetOnce", "", properties);
    }

    public static void userAdd(JSONObject properties) {
        keep("userAdd", "", properties);
    }

    public static void setSuperProperties(JSONObject properties) {
        keep("setSuperProperties", "", properties);
    }

    public static PresetProperties getPresetProperties() {
        return new PresetProperties();
    }

    /** The device properties every event carries. */
    public static class PresetProperties {
        public JSONObject toEventPresetProperties() {
            JSONObject o = new JSONObject();
            try {
                // Only four preset keys are filled here; the real SDK's preset properties carry
                // more device fields.
                o.put("os", "Android").put("os_version", Build.VERSION.RELEASE).put("device_model", Build.MODEL)
                        .put("distinct_id", distinctId);
            } catch (JSONException ignored) {
            }
            return o;
        }
    }
}
