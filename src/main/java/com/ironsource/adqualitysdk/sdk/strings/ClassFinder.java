/*
 * Reads a named static field of a class by reflection and returns it as text, through a single
 * shared instance.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;

/** Reads an SDK's static fields by name. */
final class ClassFinder {
    private static final ClassFinder INSTANCE = new ClassFinder();

    static ClassFinder getInstance() {
        return INSTANCE;
    }

    /** The field reader (this finder). */
    final ClassFinder getLoader() {
        return this;
    }

    final String getFieldValue(Class owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        // Without this, a private field would throw IllegalAccessException on read.
        field.setAccessible(true);
        // The null target works only for a static field; for an instance field, Field.get throws
        // NullPointerException.
        Object value = field.get(null);
        // A null field value stays null instead of becoming the text "null".
        return value != null ? value.toString() : null;
    }
}
