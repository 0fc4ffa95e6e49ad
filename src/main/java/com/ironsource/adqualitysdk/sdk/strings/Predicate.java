package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/** A script function: its arguments are bound to its parameters in a child scope of the caller's. */
public final class Predicate {
    private final String[] parameters;
    private final ExpressionNode body;

    public Predicate(String[] parameters, ExpressionNode body) {
        this.parameters = parameters;
        this.body = body;
    }

    public final Decision invoke(Request2 scope, AdUnit adUnit, List<Object> args) {
        Request2 local = new Request2(scope);
        // Missing args bind to null and extra args are ignored. For example, parameters (a, b)
        // with args [1] give a=1 and b=null. The child scope shadows the caller's names.
        for (int i = 0; i < parameters.length; i++) {
            local.declare(parameters[i], i < args.size() ? args.get(i) : null);
        }
        return body.evaluate(local, adUnit);
    }
}
