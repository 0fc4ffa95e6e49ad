package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/** An object whose methods scripts call by name. */
public interface Invocable {
    /**
     * context may be null; reportCall then reports nothing.
     */
    Object invoke(String name, List<Object> args, CallContext context);
}
