// Stand-in for Adjust's event (com.adjust.sdk.AdjustEvent): an event token.
package com.adjust.sdk;

public class AdjustEvent {
    final String token;

    public AdjustEvent(String token) {
        this.token = token;
    }
}
