/*
 * Turns a map, or four storage and memory numbers, into JSONObjects for scripts.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Builds the JSON scripts get. */
final class JsonBuilder {
    /** Turns an element of a JSON array into a value. */
    interface Converter {
        /**
         * Gets the element at the given index of the array and returns the value made from it.
         */
        Object convert(JSONArray array, int index);
    }

    private JsonBuilder() {
    }

    static JSONObject toJson(Map<String, Object> values) {
        // JSONObject(Map) copies the entries, so later changes to the map do not reach the JSON.
        return new JSONObject(values);
    }

    static JSONObject buildDeviceInfo(long totalSpace, long usedSpace, long freeSpace, long totalMemory) {
        try {
            // The result holds four keys, for example
            // {"totalSpace":100,"usedSpace":40,"freeSpace":60,"totalMemory":8}.
            return new JSONObject().put("totalSpace", totalSpace).put("usedSpace", usedSpace)
                    .put("freeSpace", freeSpace).put("totalMemory", totalMemory);
        } catch (JSONException e) {
            // If any put throws, the result is an empty object and not a partly filled one.
            return new JSONObject();
        }
    }
}
