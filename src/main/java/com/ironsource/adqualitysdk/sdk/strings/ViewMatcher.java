/*
 * Answers whether one given view is wanted.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

/** Picks views. */
interface ViewMatcher {
    boolean accept(View view);
}
