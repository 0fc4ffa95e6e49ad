/*
 * Evaluates the left operand, then the right, hands both numbers to the subclass's calculate, and
 * wraps its result in a new Decision.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** An arithmetic operator: it computes on the numbers its operands evaluate to. */
public abstract class BaseArithmetic extends BaseRule {
    protected BaseArithmetic(BaseNode left, BaseNode right, DecodedToken token) {
        super(left, right, token);
    }

    public abstract Number calculate(Number left, Number right);

    @Override
    public final Decision evaluateNode(Request2 request, AdUnit adUnit) {
        // Both operands must evaluate to Number; any other value makes the cast throw.
        Number left = (Number) getLeft().evaluate(request, adUnit).getValue();
        Number right = (Number) getRight().evaluate(request, adUnit).getValue();
        return new Decision(calculate(left, right));
    }
}
