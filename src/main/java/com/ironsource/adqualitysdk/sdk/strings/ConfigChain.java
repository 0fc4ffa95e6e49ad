package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** An ad unit's settings with those it inherits; also finds the methods scripts ask for by signature. */
final class ConfigChain {
    private final ConfigEntry entry;
    private final ConfigChain parent;

    ConfigChain(ConfigEntry entry, ConfigChain parent) {
        this.entry = entry;
        this.parent = parent;
    }

    final ConfigEntry getEntry() {
        return entry;
    }

    static Method findMethod(Class<?> owner, MethodSignature signature) {
        List<Method> methods = findMethods(owner, signature);
        // The first match in search order: the class's own methods before its superclasses'.
        // Within one class getDeclaredMethods fixes no order. No match gives null.
        return methods.isEmpty() ? null : methods.get(0);
    }

    /** The methods of the class and its superclasses that fit the signature. */
    static List<Method> findMethods(Class<?> owner, MethodSignature signature) {
        List<Method> found = new ArrayList<>();
        // Walks up to Object, so a method overridden in a subclass is found at both levels.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (signature.matches(method)) {
                    // Lets private and package-private methods be called as well.
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }
}
