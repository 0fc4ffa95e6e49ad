/*
 * Rewrites each backslash pair in one pass, with a shortcut when the text has no backslash.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** Reads a script's string literal: backslash escapes become the chars they stand for. */
final class StringCodec {
    private StringCodec() {
    }

    static String decodeString(String text) {
        // Null or backslash-free text comes back as the same object, with no copy made.
        if (text == null || text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                c = text.charAt(++i);
                // n, t and r become control chars; any other escaped char stands for itself, so \"
                // gives ". A lone trailing backslash is kept as it is.
                c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
