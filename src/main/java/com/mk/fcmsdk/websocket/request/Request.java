package com.mk.fcmsdk.websocket.request;

import org.java_websocket.client.WebSocketClient;

/**
 * A payload to send through a websocket client; instances come from RequestFactory and go back
 * to it through release().
 */
public interface Request<T> {

    void setRequestData(T data);

    T getRequestData();

    void send(WebSocketClient client);

    /**
     * After this the instance may be handed out again with other data.
     */
    void release();
}
