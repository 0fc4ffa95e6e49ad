package com.ironsource.adqualitysdk.sdk.strings;

/** An expression of a script: evaluating it gives a decision holding its value. */
public abstract class BaseNode {
    private final DecodedToken token;

    protected BaseNode(DecodedToken token) {
        this.token = token;
    }

    /**
     * Called on every evaluation; nothing here caches a result.
     */
    public abstract Decision evaluate(Request2 request, AdUnit adUnit);
}
