package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ad unit: the script functions it runs on events, each in its own scope. An event runs in two
 * phases, the local one where it happens and the later one after; each handler is for one phase.
 */
public final class AdUnit {
    private final SessionManager sessionManager;
    private final Reporter reporter;
    private final ConfigChain config;
    private final Request2 scope = new Request2(null);
    /**
     * Keys are event names, prefixed "local:" for the local phase; copy-on-write lists let
     * dispatch iterate while handlers are added.
     */
    private final Map<String, List<Predicate>> handlers = new ConcurrentHashMap<>();
    private ModuleRequestListener requestListener;

    AdUnit(SessionManager sessionManager, Reporter reporter, BridgeBase bridge, ConfigChain config,
           SdkSession.Dispatcher dispatcher) {
        this.sessionManager = sessionManager;
        this.reporter = reporter;
        this.config = config;
    }

    /** Runs the function on the event in the given phase. */
    final void addHandler(String eventName, boolean local, Predicate handler) {
        // putIfAbsent then a re-read, so two threads adding the first handler for a key end up on
        // the same list.
        List<Predicate> list = handlers.get(key(eventName, local));
        if (list == null) {
            handlers.putIfAbsent(key(eventName, local), new CopyOnWriteArrayList<Predicate>());
            list = handlers.get(key(eventName, local));
        }
        list.add(handler);
    }

    private static String key(String eventName, boolean local) {
        // E.g. ("click", true) gives "local:click" and ("click", false) gives "click".
        return (local ? "local:" : "") + eventName;
    }

    static void dispatchEvent(final AdUnit unit, final String eventName, final boolean local, boolean async,
                              final List<Object> args) {
        Task2 task = new Task2() {
            @Override
            public void run() {
                // Looked up when the task runs, so handlers added after scheduling but before the
                // run are included.
                List<Predicate> list = unit.handlers.get(key(eventName, local));
                if (list != null) {
                    for (Predicate handler : list) {
                        // All handlers share the unit's one scope and receive the same args list.
                        handler.invoke(unit.scope, unit, args);
                    }
                }
            }
        };
        // Async runs later on the worker thread; otherwise the handlers run now, on the caller's
        // thread.
        if (async) {
            MainThreadUtils.postToWorkerThread(task);
        } else {
            task.run();
        }
    }

    final void dispatchEvent(String eventName, List<Object> args) {
        // The later phase, run at once on the caller's thread.
        dispatchEvent(this, eventName, false, false, args);
    }

    /** Runs the task later on the worker thread, or on the main thread. */
    static void scheduleTask(AdUnit unit, PendingTask task, boolean async) {
        // Both branches run later: async on the worker thread, otherwise on the main thread.
        if (async) {
            MainThreadUtils.postToWorkerThread(task);
        } else {
            MainThreadUtils.postToMainThread(task);
        }
    }

    /** Whether the activity is one of the tracked ones, named by class name (none named: all are). */
    static boolean matchesActivity(Activity activity, List tracked) {
        // Names must be fully qualified, as Class.getName gives them.
        return tracked == null || tracked.isEmpty() || tracked.contains(activity.getClass().getName());
    }

    static Request2 getContext(AdUnit unit) {
        return unit.getScope();
    }

    final Request2 getScope() {
        return scope;
    }

    final Context getContext() {
        return sessionManager.getContext();
    }

    final SessionManager getSessionManager() {
        return sessionManager;
    }

    final ConfigEntry getDescriptor() {
        return config.getEntry();
    }

    final String getTag() {
        // The tag is the descriptor's id.
        return getDescriptor().getId();
    }

    final JSONObject getParams() {
        return getDescriptor().getParams();
    }

    final void sendEvent(String eventName, JSONObject data) {
        reporter.report(eventName, data);
    }

    final void setRequestListener(ModuleRequestListener listener) {
        requestListener = listener;
    }

    final void destroy() {
        // Once the handlers are dropped, later events on this unit run nothing.
        handlers.clear();
        requestListener = null;
    }
}
