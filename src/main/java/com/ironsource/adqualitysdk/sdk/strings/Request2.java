package com.ironsource.adqualitysdk.sdk.strings;

import java.util.HashMap;
import java.util.Map;

/** A script's variable scope; names not found here are looked up in the parent scope. */
public final class Request2 {
    private final Request2 parent;
    private final Map<String, Object> variables = new HashMap<>();

    public Request2(Request2 parent) {
        this.parent = parent;
    }

    /**
     * Declaring a name again in this scope replaces its value.
     */
    public final void declare(String name, Object value) {
        variables.put(name, value);
    }

    public final Object get(String name) {
        // containsKey, not a null check, so a name declared as null here hides the parent's value.
        if (variables.containsKey(name)) {
            return variables.get(name);
        }
        // A name found in no scope reads as null.
        return parent != null ? parent.get(name) : null;
    }
}
