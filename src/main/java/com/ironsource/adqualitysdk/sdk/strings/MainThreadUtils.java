/*
 * Routes Task2 runnables either onto the Android main thread or onto one background HandlerThread,
 * through two Handlers built once in the static initializer. runOnMainThread and runOffMainThread
 * check the calling thread's Looper and either run the task inline or pass it to the matching post
 * method. The post methods queue work through getMainHandler or getWorkerHandler, and they log an
 * Error thrown while posting instead of passing it on. Log text and the worker thread's name come
 * from decryptString, which reads the shared charTable.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class MainThreadUtils {
    private static int flowParity = 0;
    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread in queue order.
     */
    private static final Handler mainHandler;
    private static int flowCounter = 1;
    /**
     * Holds null when createWorkerHandler could not start its thread, and getWorkerHandler returns
     * that value unchanged.
     */
    private static final Handler workerHandler;
    /**
     * Source array that decryptString copies slices from; it must be assigned before any
     * decryptString call.
     */
    private static char[] charTable;

    static {
        // Runs first because createWorkerHandler calls decryptString for its thread name and log
        // text, and that reads charTable.
        initCharTable();
        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = createWorkerHandler();
        int i = flowCounter + 71;
        flowParity = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static Handler getMainHandler() {
        int i = 2 % 2;
        int i2 = flowCounter + 89;
        int i3 = flowParity = i2 % 128;
        int i4 = i2 % 2;
        Handler handler = mainHandler;
        int i5 = i3 + 99;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return handler;
    }

    public static void runOnMainThread(Task2 task2) {
        int i = 2 % 2;
        int i2 = flowCounter + 65;
        flowParity = i2 % 128;
        if (i2 % 2 != 0) {
            isMainThread();
            ((MainThreadUtils) null).hashCode();
            throw null;
        }
        // On the main thread the task runs synchronously and has finished before this returns;
        // from any other thread it is only queued and runs later.
        if (isMainThread()) {
            int i3 = flowParity + 113;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            task2.run();
            return;
        }
        postToMainThread(task2);
        int i3 = flowCounter + 1;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void postToMainThread(Task2 task2) {
        int i = 2 % 2;
        int i2 = flowCounter + 67;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        try {
            // The boolean that Handler.post returns is ignored, and only Error subclasses are
            // caught here, not Exception.
            getMainHandler().post(task2);
        } catch (Error unused) {
            Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        int i4 = flowParity + 85;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public static void postDelayedToMainThread(Task2 task2, long j) {
        int i = 2 % 2;
        int i2 = flowParity + 125;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        try {
            if (i3 != 0) {
                // j is a delay in milliseconds, as Handler.postDelayed takes it; both branches
                // make the same call.
                getMainHandler().postDelayed(task2, j);
                return;
            }
            getMainHandler().postDelayed(task2, j);
        } catch (Error unused) {
            Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        try {
            ((MainThreadUtils) null).hashCode();
            throw null;
        } catch (Error unused2) {
            Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
        }
    }

    public static void runOffMainThread(Task2 task2) {
        int i = 2 % 2;
        // This is the mirror of runOnMainThread: from the main thread the task is queued to the
        // worker; from any other thread it runs inline on that thread, which need not be the
        // worker.
        if (isMainThread()) {
            int i2 = flowCounter + 115;
            flowParity = i2 % 128;
            int i3 = i2 % 2;
            postToWorkerThread(task2);
            return;
        }
        task2.run();
        int i2 = flowCounter + 91;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void postToWorkerThread(Task2 task2) {
        int i = 2 % 2;
        int i2 = flowCounter + 71;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        try {
            getWorkerHandler().post(task2);
        } catch (Error unused) {
            Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        int i4 = flowCounter + 85;
        flowParity = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public static void postDelayedToWorkerThread(Task2 task2, long j) {
        int i = 2 % 2;
        int i2 = flowCounter + 9;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        try {
            // Runs on the worker thread after j milliseconds; a failure to post is logged, not
            // thrown.
            getWorkerHandler().postDelayed(task2, j);
        } catch (Error unused) {
            Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), false);
            return;
        }
        int i4 = flowParity + 9;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public static Handler getWorkerHandler() {
        int i = 2 % 2;
        int i2 = flowParity + 13;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((MainThreadUtils) null).hashCode();
            throw null;
        }
        return workerHandler;
    }

    public static boolean isMainThread() {
        int i = 2 % 2;
        // A thread with no Looper gets null from myLooper, so it counts as not the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int i2 = flowCounter + 49;
            flowParity = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        int i2 = flowCounter + 85;
        flowParity = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 76 / 0;
        }
        return false;
    }

    // Starts the background thread, retrying up to three times; returns null on failure.
    private static Handler createWorkerHandler() {
        int i = 2 % 2;
        HandlerThread handlerThread;
        try {
            handlerThread = new HandlerThread(decryptString(new int[]{}, true, "").intern());
        } catch (Error unused) {
            Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), true);
            return null;
        }
        int i2 = flowParity + 89;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // attempt only grows when start or getLooper throws an Error, and a success returns at
        // once. For example, two failures and then a success return a Handler on the third pass,
        // while three failures leave the loop and return null.
        int attempt = 0;
        while (attempt < 3) {
            try {
                try {
                    handlerThread.start();
                    // getLooper waits until the thread has prepared its Looper, so the new Handler
                    // is bound to a running loop.
                    return new Handler(handlerThread.getLooper());
                } catch (Error e) {
                    Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), true);
                    attempt++;
                }
            } catch (Error e2) {
                Logger.log(decryptString(new int[]{}, true, "").intern(), decryptString(new int[]{}, false, "").intern(), true);
                return null;
            }
        }
        return null;
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    // Decodes a string from the shared character table: p1 holds offset, length, shift and rotation.
    private static String decryptString(int[] p1, boolean p2, String p3) {
        try {
            byte[] bytes = p3 != null ? p3.getBytes("") : null;
            String result;
            // The loop counter DecoderState.index is a shared static field, so the lock keeps two
            // concurrent decodes from moving each other's index.
            synchronized (DecoderState.lock) {
                int offset = p1[0];
                int len = p1[1];
                int shift = p1[2];
                int rotation = p1[3];
                char[] buf = new char[len];
                // Copies len chars from charTable starting at offset; the steps below only
                // transform this copy.
                System.arraycopy(charTable, offset, buf, 0, len);
                if (bytes != null) {
                    char[] temp = new char[len];
                    DecoderState.index = 0;
                    char prev = 0;
                    // Each output char is twice the input, plus 1 where the matching byte is 1,
                    // minus the previous output. For example, inputs 5 and 3 with flags 1 and 0
                    // give 11, then 6 − 11, which wraps to 65531 as a char.
                    while (DecoderState.index < len) {
                        if (bytes[DecoderState.index] == 1) {
                            temp[DecoderState.index] = (char) (((buf[DecoderState.index] << 1) + 1) - prev);
                        } else {
                            temp[DecoderState.index] = (char) ((buf[DecoderState.index] << 1) - prev);
                        }
                        prev = temp[DecoderState.index];
                        DecoderState.index++;
                    }
                    buf = temp;
                }
                if (rotation > 0) {
                    char[] temp = new char[len];
                    System.arraycopy(buf, 0, temp, 0, len);
                    // Rotates left by rotation places. With len 5 and rotation 2, "abcde" becomes
                    // "cdeab", because the first two chars move to positions 3 and 4.
                    int area = len - rotation;
                    System.arraycopy(temp, 0, buf, area, rotation);
                    System.arraycopy(temp, rotation, buf, 0, area);
                }
                // When p2 is true, the buffer is reversed end to end.
                if (p2) {
                    char[] temp2 = new char[len];
                    DecoderState.index = 0;
                    while (DecoderState.index < len) {
                        temp2[DecoderState.index] = buf[(len - DecoderState.index) - 1];
                        DecoderState.index++;
                    }
                    buf = temp2;
                }
                // p1[2] is the same value as shift, so every char is lowered by shift.
                if (shift > 0) {
                    for (DecoderState.index = 0; DecoderState.index < len; DecoderState.index++) {
                        buf[DecoderState.index] = (char) (buf[DecoderState.index] - p1[2]);
                    }
                }
                result = new String(buf);
            }
            return result;
        } catch (Throwable th) {
            // Any Throwable, including checked ones from getBytes, leaves this method as it is,
            // without being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
