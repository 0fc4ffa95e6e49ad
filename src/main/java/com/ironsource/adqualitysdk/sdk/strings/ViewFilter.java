/*
 * Adapts a Predicate into a view matcher: each view goes in a one-element list, is evaluated with
 * the ad unit and its context, and is accepted when the result is true.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

import java.util.Collections;

final class ViewFilter implements ViewMatcher {
    private AdUnit adUnit;
    private Predicate predicate;

    ViewFilter(AdUnit adUnit, Predicate predicate) {
        this.adUnit = adUnit;
        this.predicate = predicate;
    }

    @Override
    public final boolean accept(View view) {
        return this.predicate.invoke(AdUnit.getContext(this.adUnit), this.adUnit, Collections.singletonList(view)).asBoolean();
    }
}
