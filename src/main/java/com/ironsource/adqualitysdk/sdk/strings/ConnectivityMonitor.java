/*
 * Keeps the last known connection state and a list of listeners. startMonitoring reads the state
 * and then registers a broadcast receiver for connectivity changes. Each broadcast is passed off
 * the main thread to a ConnectivityReceiver built from this monitor, the intent and the context.
 * handleOnline calls onReady on each registered listener.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows the network: once it is back, the listeners waiting for it are told. */
public final class ConnectivityMonitor {
    private final Context context;
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove listeners
     * inside onReady without a ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * False until startMonitoring runs; after that it changes only through startMonitoring or
     * setActive.
     */
    private boolean active;

    ConnectivityMonitor(Context context) {
        this.context = context;
    }

    static String getTag() {
        return ConnectivityMonitor.class.getSimpleName();
    }

    final void startMonitoring() {
        // The state is read before the receiver is registered, so isConnected has a value even if
        // no broadcast has arrived yet.
        active = hasConnection(this, context);
        // Each call registers one more receiver, and nothing in this class unregisters one.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // onReceive runs on the main thread, so the work is handed to another thread.
                MainThreadUtils.runOffMainThread(new ConnectivityReceiver(ConnectivityMonitor.this, intent, context));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    final boolean isConnected() {
        return active;
    }

    final void addListener(Listener listener) {
        listeners.add(listener);
    }

    final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are not removed after onReady, so each one is called again on every later call.
     */
    final void handleOnline() {
        for (Listener listener : listeners) {
            listener.onReady();
        }
    }

    /** Offline: the listeners keep waiting. */
    final void handleOffline() {
    }

    static boolean hasConnection(ConnectivityMonitor monitor, Context context) {
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Static so that code outside the monitor can record a new state.
     */
    static void setActive(ConnectivityMonitor monitor, boolean active) {
        monitor.active = active;
    }
}
