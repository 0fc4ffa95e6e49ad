package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;

/** A value a script reaches through reflection, with the field it sits in (if any). */
public interface ValueHolder<T> {
    T get();

    /**
     * The field holding the value, if it sits in one.
     */
    Field getField();
}
