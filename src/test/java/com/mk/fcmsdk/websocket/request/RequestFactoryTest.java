/*
 * Starts a local java-websocket server and a connected client, then checks that requests from
 * RequestFactory send their payload through the client and are reused after release. The server
 * tags each message "text:" or "bytes:", so the received queue shows which send path a request
 * took. The client connects only after the server has signalled it is listening. Both are shut
 * down in finally, even when an assertion fails.
 */
package com.mk.fcmsdk.websocket.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.TextFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;

public class RequestFactoryTest {

    @Test
    public void pooledRequestsAreSentThroughTheClientAndHandedOutAgain() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        CountDownLatch started = new CountDownLatch(1);
        // Port 0 lets the system pick a free port; server.getPort gives the bound port for the
        // client's URI.
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {}
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {}
            public void onMessage(WebSocket conn, String message) { received.add("text:" + message); }
            public void onMessage(WebSocket conn, ByteBuffer message) {
                received.add("bytes:" + StandardCharsets.UTF_8.decode(message));
            }
            public void onError(WebSocket conn, Exception ex) {}
            public void onStart() { started.countDown(); }
        };
        server.start();
        // onStart counts the latch down, so the client never tries to connect before the server is
        // listening.
        assertTrue(started.await(10, TimeUnit.SECONDS));
        WebSocketClient client = new WebSocketClient(new URI("ws://127.0.0.1:" + server.getPort())) {
            public void onOpen(ServerHandshake handshake) {}
            public void onMessage(String message) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception ex) {}
        };
        try {
            assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));

            ByteBufferRequest bytes = RequestFactory.getByteBufferRequest(
                    ByteBuffer.wrap("hello".getBytes(StandardCharsets.UTF_8)));
            bytes.send(client);
            // The payload arrives as a binary message, decoded back as UTF-8.
            assertEquals("bytes:hello", received.poll(10, TimeUnit.SECONDS));
            bytes.release();
            // release clears the request's data.
            assertNull(bytes.getRequestData());
            // The next request for a byte buffer is the very instance just released, so released
            // requests are pooled and handed out again.
            assertSame(bytes, RequestFactory.getByteBufferRequest(ByteBuffer.allocate(1)));

            TextFrame frame = new TextFrame();
            frame.setPayload(ByteBuffer.wrap("frame".getBytes(StandardCharsets.UTF_8)));
            FrameDataRequest frameRequest = RequestFactory.getFrameDataRequest(frame);
            frameRequest.send(client);
            // A TextFrame payload is delivered as a text message, not as bytes.
            assertEquals("text:frame", received.poll(10, TimeUnit.SECONDS));
            frameRequest.release();
            // Reuse does not depend on the argument: even a null frame gets back the released
            // instance.
            assertSame(frameRequest, RequestFactory.getFrameDataRequest(null));
        } finally {
            // The client is closed first, then the server is given up to 1000 ms to stop.
            client.closeBlocking();
            server.stop(1000);
        }
    }
}
