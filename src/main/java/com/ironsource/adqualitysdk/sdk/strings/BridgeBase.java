package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bridge to an ad network's SDK that scripts call by name: a name the bridge handles runs its
 * handler; another name is looked up as one of the SDK's classes.
 */
public class BridgeBase implements Invocable {
    private final String sdkPackage;
    /**
     * Filled on the first invoke, after any subclass constructor has finished, so createHandlerMap
     * can use the subclass's own fields.
     */
    private Map<String, MethodHandler> handlers;

    public interface MethodHandler {
        Object invoke(List<Object> args, CallContext context);
    }

    public BridgeBase(String sdkPackage) {
        this.sdkPackage = sdkPackage;
    }

    /** The SDK's version as the SDK tells it. */
    public String getSdkVersion() {
        return null;
    }

    /** The version to report (the SDK's own, unless a bridge trims it). */
    public String getVersion() {
        return getSdkVersion();
    }

    Class resolveClass(String name) {
        return null;
    }

    Map<String, MethodHandler> createHandlerMap() {
        return new HashMap<>();
    }

    @Override
    public Object invoke(String name, List<Object> args, CallContext context) {
        // The lock covers only creating the map, so createHandlerMap runs once; the lookup below
        // runs outside it.
        synchronized (this) {
            if (handlers == null) {
                handlers = createHandlerMap();
            }
        }
        MethodHandler handler = handlers.get(name);
        // A name with no handler goes to resolveClass, which returns null here, so the script gets
        // null.
        return handler != null ? handler.invoke(args, context) : resolveClass(name);
    }

    /** Tells the script of a call the bridge intercepted on the SDK's object. */
    final void reportCall(Object target, CallContext context, String name, Object... args) {
        // With no context, the call is reported nowhere.
        if (context != null) {
            // The target goes first, then the call's arguments in order; e.g. reportCall(ad, ctx,
            // "show", 3) sends [ad, 3].
            List<Object> list = new ArrayList<>();
            list.add(target);
            Collections.addAll(list, args);
            context.onBridgeEvent(name, list);
        }
    }

    boolean isEnabled() {
        return true;
    }

    boolean shouldInjectConfig() {
        return false;
    }

    String getAdId() {
        return null;
    }

    String getDeviceId() {
        return null;
    }
}
