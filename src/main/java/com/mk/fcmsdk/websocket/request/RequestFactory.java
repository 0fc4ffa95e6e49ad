/*
 * Two static free lists, one per request type, let senders reuse request objects instead of
 * allocating one per send. A getter polls its pool under that pool's lock, falls back to a new
 * instance when the pool is empty, then sets the payload outside the lock. A release clears the
 * payload first and then offers the instance back. The pools have no cap, so each one grows to the
 * most instances released and not yet taken again.
 */
package com.mk.fcmsdk.websocket.request;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

import org.java_websocket.framing.Framedata;

/**
 * Pool of requests: hands out a released instance when there is one, else a new one, and takes
 * instances back (their data cleared) when they are released.
 */
public class RequestFactory {

    /**
     * Each pool is also its own lock, and every poll and offer on it is wrapped in synchronized on
     * it, because ArrayDeque is not thread-safe.
     */
    private static final Queue<ByteBufferRequest> byteBufferPool = new ArrayDeque<>();
    private static final Queue<FrameDataRequest> frameDataPool = new ArrayDeque<>();

    public static ByteBufferRequest getByteBufferRequest(ByteBuffer data) {
        ByteBufferRequest request;
        synchronized (byteBufferPool) {
            request = byteBufferPool.poll();
        }
        if (request == null) {
            request = new ByteBufferRequest();
        }
        request.setRequestData(data);
        return request;
    }

    public static FrameDataRequest getFrameDataRequest(Framedata data) {
        FrameDataRequest request;
        synchronized (frameDataPool) {
            request = frameDataPool.poll();
        }
        if (request == null) {
            request = new FrameDataRequest();
        }
        request.setRequestData(data);
        return request;
    }

    /**
     * Clearing the data first keeps a pooled instance from holding on to a payload. Releasing the
     * same instance twice queues it twice, and two later getters then receive the same object.
     */
    static void releaseByteBufferRequest(ByteBufferRequest request) {
        request.setRequestData(null);
        synchronized (byteBufferPool) {
            byteBufferPool.offer(request);
        }
    }

    static void releaseFrameDataRequest(FrameDataRequest request) {
        request.setRequestData(null);
        synchronized (frameDataPool) {
            frameDataPool.offer(request);
        }
    }
}
