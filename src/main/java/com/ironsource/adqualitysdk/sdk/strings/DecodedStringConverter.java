/*
 * Reads entry i of a JSON array as a string and returns StringCodec's decoded form.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONArray;

final class DecodedStringConverter implements JsonBuilder.Converter {
    @Override
    public final Object convert(JSONArray jsonArray, int i) {
        return StringCodec.decodeString(jsonArray.optString(i));
    }
}
