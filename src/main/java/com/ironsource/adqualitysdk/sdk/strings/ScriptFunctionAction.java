package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/** An action a script built: running it calls the script's function with the given arguments. */
final class ScriptFunctionAction extends Action {
    private final List<Object> args;
    private final Predicate predicate;
    private final Request2 request;
    private final AdUnit adUnit;

    ScriptFunctionAction(List<Object> args, Predicate predicate, Request2 request, AdUnit adUnit) {
        this.args = args;
        this.predicate = predicate;
        this.request = request;
        this.adUnit = adUnit;
    }

    @Override
    public final void run() {
        // The function's result is dropped; only its effects count.
        predicate.invoke(request, adUnit, args);
    }
}
