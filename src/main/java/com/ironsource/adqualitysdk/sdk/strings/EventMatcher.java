/*
 * Decides whether a value passes a filter with two stages: an optional type test on the value
 * holder, then an optional predicate. The Builder sets both on one shared instance. accepts runs
 * the type test first and the predicate second, and stops at the first failure.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

public final class EventMatcher {
    /**
     * Null means no type test. Each where* call on the Builder replaces the previous one, so only
     * the last one counts.
     */
    private TypeMatcher matcher;
    private Predicate handler;

    static abstract class TypeMatcher {
        private Class targetClass;

        abstract boolean matches(ValueHolder valueHolder);

        TypeMatcher(Class cls) {
            this.targetClass = cls;
        }

        final Class getTargetClass() {
            return this.targetClass;
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(ValueHolder valueHolder) {
            // Compares the declared type by equality, so a field typed as a subclass or as an
            // interface implementation does not match.
            return getTargetClass().equals(valueHolder.getField().getType());
        }
    }

    static final class AssignableMatcher extends TypeMatcher {
        AssignableMatcher(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(ValueHolder valueHolder) {
            // Accepts the target class itself and any subtype of it. It judges by declared type,
            // not by the value being held.
            return getTargetClass().isAssignableFrom(valueHolder.getField().getType());
        }
    }

    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class cls) {
            super(cls);
        }

        @Override
        final boolean matches(ValueHolder valueHolder) {
            // Tests the runtime value instead of the declared type. A null value never matches,
            // because isInstance(null) is false.
            return getTargetClass().isInstance(valueHolder.get());
        }
    }

    public final boolean accepts(ValueHolder valueHolder, Request2 request2, AdUnit adUnit, List<Object> list) {
        TypeMatcher typeMatcher = this.matcher;
        if (typeMatcher != null && !typeMatcher.matches(valueHolder)) {
            return false;
        }
        if (this.handler != null) {
            // Copies the list so the caller's list stays unchanged. The holder is placed at index
            // 0, so for a list [a, b] the predicate sees [holder, a, b].
            List<Object> arrayList = new ArrayList<>(list);
            arrayList.add(0, valueHolder);
            return this.handler.invoke(request2, adUnit, arrayList).asBoolean();
        }
        // With neither a type test nor a handler, every value is accepted.
        return true;
    }

    public static final class Builder {
        private EventMatcher matcher = new EventMatcher();

        public final Builder whereSubclassOf(Class cls) {
            this.matcher.matcher = new AssignableMatcher(cls);
            return this;
        }

        public final Builder withHandler(Predicate predicate) {
            this.matcher.handler = predicate;
            return this;
        }

        /**
         * Returns the same instance the Builder keeps editing, so calling a setter after build
         * changes the matcher that was already handed out.
         */
        public final EventMatcher build() {
            return this.matcher;
        }

        public final Builder whereExactType(Class cls) {
            this.matcher.matcher = new ExactTypeMatcher(cls);
            return this;
        }

        public final Builder whereInstanceOf(Class cls) {
            this.matcher.matcher = new InstanceMatcher(cls);
            return this;
        }
    }
}
