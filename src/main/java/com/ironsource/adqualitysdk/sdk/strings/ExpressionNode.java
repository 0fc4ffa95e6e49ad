package com.ironsource.adqualitysdk.sdk.strings;

/** A statement of a script. */
public abstract class ExpressionNode {
    /**
     * Callers read isFinal and isStop on the result to end or skip the enclosing blocks.
     */
    public abstract Decision evaluate(Request2 request, AdUnit adUnit);
}
