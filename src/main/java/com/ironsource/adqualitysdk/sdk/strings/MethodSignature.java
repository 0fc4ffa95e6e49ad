/*
 * A Builder fills in the name and parameter types. matches then tests a reflected Method against
 * them, and a part left null matches any method.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Method;
import java.util.Arrays;

/** What a script knows of a method it looks for: its name, and its parameter types if given. */
public final class MethodSignature {
    private String name;
    private Class<?>[] parameterTypes;

    /**
     * Parameter types must be equal, position by position, with no boxing and no subtypes.
     * withParameterTypes(int.class) does not match m(Integer), and an empty array matches only
     * methods with no parameters.
     */
    final boolean matches(Method method) {
        return (name == null || name.equals(method.getName()))
                && (parameterTypes == null || Arrays.equals(parameterTypes, method.getParameterTypes()));
    }

    public static final class Builder {
        private final MethodSignature signature = new MethodSignature();

        public final Builder withName(String name) {
            signature.name = name;
            return this;
        }

        public final Builder withParameterTypes(Class<?>... types) {
            // The array is kept as passed, so later changes to the caller's array change what
            // matches.
            signature.parameterTypes = types;
            return this;
        }

        /**
         * Returns the same instance on each call, so a later withName on this builder also changes
         * signatures already built.
         */
        public final MethodSignature build() {
            return signature;
        }
    }
}
