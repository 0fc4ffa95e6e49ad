package com.ironsource.adqualitysdk.sdk.strings;

/** Waits for the network. */
interface Listener {
    /**
     * Called on every handleOnline until the listener is removed, so it can hear more than one
     * reconnect.
     */
    void onReady();
}
