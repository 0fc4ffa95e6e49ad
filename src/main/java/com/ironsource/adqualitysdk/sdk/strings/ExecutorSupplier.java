package com.ironsource.adqualitysdk.sdk.strings;

/** A wrapper a bridge put in place of an SDK's object; it hands out the object it wraps. */
interface ExecutorSupplier {
    /**
     * Gives the wrapped object, not the wrapper that returns it.
     */
    Object getExecutor();
}
