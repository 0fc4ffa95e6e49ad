/*
 * Wraps a ByteBuffer as a request that a WebSocketClient sends as one binary message; the
 * package-private constructor keeps creation inside this package, and release hands the object to
 * RequestFactory.releaseByteBufferRequest.
 */
package com.mk.fcmsdk.websocket.request;

import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;

public class ByteBufferRequest implements Request<ByteBuffer>{

    private ByteBuffer data;
    ByteBufferRequest(){}

    @Override
    public void setRequestData(ByteBuffer data) {
        this.data = data;
    }

    @Override
    public ByteBuffer getRequestData() {
        return data;
    }

    @Override
    public void send(WebSocketClient client) {
        // Sends whatever buffer was last set through setRequestData.
        client.send(data);
    }

    @Override
    public void release() {
        RequestFactory.releaseByteBufferRequest(this);
    }

    @Override
    public String toString(){
        return String.format("[@ByteBufferRequest%s,ByteBuffer:%s]"
                ,this.hashCode(),null==data?"null":data.toString());
    }
}
