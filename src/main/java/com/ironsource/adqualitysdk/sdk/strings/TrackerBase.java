package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** A tracker that reports what it sees as JSON, each report carrying the page it came from. */
public abstract class TrackerBase {
    abstract String getPageUrl(Object state);

    abstract void sendEvent(JSONObject json, WebView webView, TrackingModel.TrackingState tracking, Object state);

    abstract void sendData(JSONObject json, WebView webView, TrackingModel.TrackingState tracking, Object state);

    abstract void sendMessage(JSONObject json, WebView webView, BridgeListener listener, Object state);

    abstract void start();

    abstract void stop();

    abstract boolean isActive();

    /**
     * Both only add the page url. Overrides that skip super lose the url key.
     */
    void populateJson(JSONObject json, Object view, Object state) {
        putPageUrl(json, state);
    }

    void appendJson(JSONObject json, Object view, Object state) {
        putPageUrl(json, state);
    }

    private void putPageUrl(JSONObject json, Object state) {
        try {
            // putOpt writes nothing when the url is null, so such reports have no url key.
            json.putOpt(JsonKeys.URL, getPageUrl(state));
        } catch (JSONException e) {
            // the report goes without its page
        }
    }
}
