package com.ironsource.adqualitysdk.sdk.strings;

/** A numbered item a script sets in its config. */
final class Token {
    private final int value;

    private Token(int value) {
        this.value = value;
    }

    static Token fromValue(int value) {
        // Each call makes a new Token, so compare getValue, not references.
        return new Token(value);
    }

    final int getValue() {
        return value;
    }
}
