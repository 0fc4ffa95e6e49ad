/*
 * A literal node: evaluate ignores the scope and the ad unit, and wraps the same stored value in a
 * new Decision on each call.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** A constant of a script. */
public class ValueNode<T> extends BaseNode {
    private final T value;

    public ValueNode(T value, DecodedToken token) {
        super(token);
        this.value = value;
    }

    @Override
    public Decision evaluate(Request2 request, AdUnit adUnit) {
        return new Decision(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
