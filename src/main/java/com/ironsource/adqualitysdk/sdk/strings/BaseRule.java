/*
 * Holds the two operand nodes for binary operators. evaluate is final and forwards to
 * evaluateNode, which each operator defines.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** An operator with a left and a right operand. */
public abstract class BaseRule extends BaseNode {
    private final BaseNode left;
    private final BaseNode right;

    protected BaseRule(BaseNode left, BaseNode right, DecodedToken token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    final BaseNode getLeft() {
        return left;
    }

    final BaseNode getRight() {
        return right;
    }

    public abstract Decision evaluateNode(Request2 request, AdUnit adUnit);

    /** The operator's sign. */
    public abstract String getText();

    @Override
    public final Decision evaluate(Request2 request, AdUnit adUnit) {
        return evaluateNode(request, adUnit);
    }

    @Override
    public String toString() {
        // Operands print through their own toString, and nothing adds parentheses, so a nested
        // rule's text is set inline.
        return left + " " + getText() + " " + right;
    }
}
