/*
 * Builds a Request from headers and a URL, turns a Request into JSON text, and copies JSON
 * objects.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
final class JsonUtils {
    private JsonUtils() {
    }

    static Request buildRequest(JSONObject headers, String url) {
        return new Request(url, headers);
    }

    static String toJson(Request request) throws JSONException {
        // put with a null URL leaves the url key out, and putOpt leaves the data key out when
        // headers is null, so {} is possible.
        return new JSONObject().put(JsonKeys.URL, request.url).putOpt(JsonKeys.DATA, request.headers).toString();
    }

    static JSONObject copy(JSONObject json) {
        try {
            // Writing the object out and parsing it again gives a deep copy, so nested objects are
            // not shared.
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
