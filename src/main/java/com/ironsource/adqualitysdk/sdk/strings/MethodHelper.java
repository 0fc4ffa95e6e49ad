/*
 * Looks up methods on a class by a MethodSignature and leaves the matching to ConfigChain. Both
 * lookups expect the target at index 0 and the signature at index 1. A Class target is searched
 * directly, and any other object is searched through its runtime class. createBuilder gives
 * callers a fresh MethodSignature.Builder.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflection helpers that look up methods matching a signature on a class or on an object's class.
 */

public final class MethodHelper extends BridgeBase2 {

    public static Method getMethod(List<Object> args) {
        MethodSignature signature = getArg(args, 1, MethodSignature.class);
        // Checking for a Class first means a Class argument is searched itself, rather than the
        // methods of java.lang.Class.
        if (args.get(0) instanceof Class) {
            Class<? extends Object> clazz = getArg(args, 0, Class.class);
            return ConfigChain.findMethod(clazz, signature);
        } else {
            Object object = getArg(args, 0, Object.class);
            return ConfigChain.findMethod(object.getClass(), signature);
        }
    }

    public static List<Method> getMethods(List<Object> args) {
        MethodSignature signature = getArg(args, 1, MethodSignature.class);
        if (args.get(0) instanceof Class) {
            Class<? extends Object> clazz = getArg(args, 0, Class.class);
            return ConfigChain.findMethods(clazz, signature);
        } else {
            Object object = getArg(args, 0, Object.class);
            return ConfigChain.findMethods(object.getClass(), signature);
        }
    }

    public static MethodSignature.Builder createBuilder() {
        return new MethodSignature.Builder();
    }
}
