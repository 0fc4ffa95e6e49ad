/*
 * Declares the view hooks a subclass must implement: attach, click, detach, focus and hover. Each
 * takes the script's JSON config first, then the view, and the activity last. Click, detach and
 * focus also have a form with an extra argument between the view and the activity. Each form is
 * declared once with Object parameters and once with View and Activity, so a concrete subclass
 * implements all sixteen methods.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/** What a script is told of a view in an activity: each event in an untyped and a typed form. */
abstract class ViewActivityCallback {
    abstract void runOnViewAttach(JSONObject config, Object view, Object activity);

    /**
     * Java picks the overload from the static types at the call site: references typed as View and
     * Activity reach this method, and the same objects held as Object reach the one above.
     */
    abstract void runOnViewAttach(JSONObject config, View view, Activity activity);

    abstract void runOnViewClick(JSONObject config, Object view, Object activity);

    /**
     * The extra argument sits between the view and the activity, so it changes the arity and does
     * not clash with the three-argument form.
     */
    abstract void runOnViewClick(JSONObject config, Object view, Object extra, Object activity);

    abstract void runOnViewClick(JSONObject config, View view, Activity activity);

    abstract void runOnViewClick(JSONObject config, View view, Object extra, Activity activity);

    abstract void runOnViewDetach(JSONObject config, Object view, Object activity);

    abstract void runOnViewDetach(JSONObject config, Object view, Object extra, Object activity);

    abstract void runOnViewDetach(JSONObject config, View view, Activity activity);

    abstract void runOnViewDetach(JSONObject config, View view, Object extra, Activity activity);

    abstract void runOnViewFocus(JSONObject config, Object view, Object activity);

    abstract void runOnViewFocus(JSONObject config, Object view, Object extra, Object activity);

    abstract void runOnViewFocus(JSONObject config, View view, Activity activity);

    abstract void runOnViewFocus(JSONObject config, View view, Object extra, Activity activity);

    abstract void runOnViewHover(JSONObject config, Object view, Object activity);

    abstract void runOnViewHover(JSONObject config, View view, Activity activity);
}
