package com.mk.overseas.sdk.util;

import android.content.Context;

import com.mk.overseas.sdk.MKOverseasSDK;

/**
 * Looks SDK resources up by name in the app's package, so the SDK code needs no R class of its
 * own. A name that is not there gives 0. The forms without a context use the activity the SDK was
 * last given (MKOverseasSDK.getContext()).
 */
public class MKResourceUtil {

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getString(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getLayout(String name) {
        return getIdentifier(MKOverseasSDK.getContext(), name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(MKOverseasSDK.getContext(), name, "id");
    }

    public static int getString(String name) {
        return getIdentifier(MKOverseasSDK.getContext(), name, "string");
    }

    /**
     * Drawables and colours exist only in the form without a context, which depends on the
     * activity last given to the SDK.
     */
    public static int getDrawable(String name) {
        return getIdentifier(MKOverseasSDK.getContext(), name, "drawable");
    }

    public static int getColor(String name) {
        return getIdentifier(MKOverseasSDK.getContext(), name, "color");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // Found by name in the app's package at run time, so a resource renamed or removed by
        // resource shrinking gives 0 here.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
