package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/** A click report: where it goes and its headers. */
public final class Request {
    final String url;
    final JSONObject headers;

    /**
     * The fields are final, but the headers object is shared, not copied.
     */
    Request(String url, JSONObject headers) {
        this.url = url;
        this.headers = headers;
    }
}
