package com.ironsource.adqualitysdk.sdk.strings;

/** Hears the requests an ad unit makes. */
public interface ModuleRequestListener {
    /**
     * Gets each request the unit makes: its url and headers.
     */
    void onRequest(Request request);
}
