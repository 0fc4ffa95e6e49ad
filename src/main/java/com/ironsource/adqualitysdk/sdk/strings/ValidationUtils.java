package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;

/** Checks values the app hands in. */
final class ValidationUtils {
    private ValidationUtils() {
    }

    /** Not empty and at most {@code max} chars. */
    static boolean checkLength(String value, int max) {
        // Null and "" both fail. For example, max 5 accepts "abcde" but not "abcdef".
        return !TextUtils.isEmpty(value) && value.length() <= max;
    }
}
