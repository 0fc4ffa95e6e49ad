package com.navercorp.nng.android.sdk.api.entity.community

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.navercorp.nng.android.sdk.api.settings.GsonSingleton
import java.lang.reflect.Type

/** One feed entry: its type and all its fields as plain values. */
class FeedContent(val type: String?, val fields: Map<String, Any?>)

/** Reads a feed entry's JSON object, whole numbers kept as Long. */
class FeedContentDeserializer : JsonDeserializer<FeedContent> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeedContent {
        @Suppress("UNCHECKED_CAST")
        val fields = GsonSingleton.MapDeserializerDoubleAsIntFix().convert(json) as Map<String, Any?>
        // A missing or non-string type gives a null type; the whole map, type included, stays in
        // fields.
        return FeedContent(fields["type"] as? String, fields)
    }
}
