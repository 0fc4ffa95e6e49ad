/*
 * A statement node that hands evaluation and printing to its single inner expression.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** A statement made of one expression. */
public class WrapperNode extends ExpressionNode {
    private final BaseNode node;

    public WrapperNode(BaseNode node) {
        this.node = node;
    }

    final BaseNode getNode() {
        return node;
    }

    @Override
    public Decision evaluate(Request2 request, AdUnit adUnit) {
        // A null inner node gives a Decision holding null instead of throwing, and toString then
        // prints "null".
        return node != null ? node.evaluate(request, adUnit) : new Decision(null);
    }

    @Override
    public String toString() {
        return String.valueOf(node);
    }
}
