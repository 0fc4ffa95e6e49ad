package com.ironsource.adqualitysdk.sdk.strings;

/** An ordering comparison (<, >, >=): strings in their natural order; other values don't order. */
public abstract class BaseTextDecoder extends BaseComparator {
    protected BaseTextDecoder(BaseNode left, BaseNode right, DecodedToken token) {
        super(left, right, token);
    }

    @Override
    boolean matchesName(String value, String other) {
        // Compares by UTF-16 code unit, so "B" orders before "a".
        return acceptsCompareResult(value.compareTo(other));
    }

    @Override
    boolean isSame(Object first, Object second) {
        // Values that aren't both numbers or both strings never order, so the result is always
        // false.
        return false;
    }
}
