/*
 * Holds a Java-WebSocket Framedata and sends it through sendFrame, so the frame's own opcode and
 * fin flag decide what goes out; creation is limited to this package, and release hands the object
 * to RequestFactory.releaseFrameDataRequest.
 */
package com.mk.fcmsdk.websocket.request;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;

public class FrameDataRequest implements Request<Framedata>{

    private Framedata framedata;
    FrameDataRequest(){}

    @Override
    public void setRequestData(Framedata framedata) {
        this.framedata = framedata;
    }

    @Override
    public Framedata getRequestData() {
        return framedata;
    }

    @Override
    public void send(WebSocketClient client) {
        // Sends the frame last set through setRequestData.
        client.sendFrame(framedata);
    }

    @Override
    public void release() {
        RequestFactory.releaseFrameDataRequest(this);
    }

    @Override
    public String toString(){
        return String.format("[@FrameDataRequest%s,Framedata:%s]"
                ,this.hashCode(),null==framedata?"null":framedata.toString());
    }
}
