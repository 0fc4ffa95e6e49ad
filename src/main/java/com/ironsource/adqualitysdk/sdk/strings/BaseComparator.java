/*
 * Both sides are evaluated once, left first. A subclass supplies the three tests, and only the
 * numeric path uses acceptsCompareResult directly.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A comparison: numbers compare by value, strings through matchesName, anything else through
 * isSame.
 */
public abstract class BaseComparator extends BaseRule {
    protected BaseComparator(BaseNode left, BaseNode right, DecodedToken token) {
        super(left, right, token);
    }

    abstract boolean acceptsCompareResult(int result);

    abstract boolean matchesName(String value, String other);

    abstract boolean isSame(Object first, Object second);

    @Override
    public final Decision evaluateNode(Request2 request, AdUnit adUnit) {
        Object left = getLeft().evaluate(request, adUnit).getValue();
        Object right = getRight().evaluate(request, adUnit).getValue();
        if (left instanceof Number && right instanceof Number) {
            Number l = (Number) left, r = (Number) right;
            // If either side is a Double or Float, both compare as doubles, so 2 vs 2.5 gives a
            // negative result. Otherwise they compare as longs, so Integer 3 equals Long 3.
            boolean real = l instanceof Double || l instanceof Float || r instanceof Double || r instanceof Float;
            int result = real ? Double.compare(l.doubleValue(), r.doubleValue()) : Long.compare(l.longValue(), r.longValue());
            return new Decision(acceptsCompareResult(result));
        }
        if (left instanceof String && right instanceof String) {
            return new Decision(matchesName((String) left, (String) right));
        }
        // Mixed types, such as a String against a Number, and null operands land here.
        return new Decision(isSame(left, right));
    }
}
