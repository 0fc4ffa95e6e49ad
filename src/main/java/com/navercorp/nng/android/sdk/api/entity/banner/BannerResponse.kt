package com.navercorp.nng.android.sdk.api.entity.banner

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.navercorp.nng.android.sdk.api.settings.GsonSingleton
import java.lang.reflect.Type

/** A cafe banner's fields as plain values. */
class BannerResponse(val fields: Map<String, Any?>) {

    /** Reads a cafe banner's JSON object, whole numbers kept as Long. */
    class BannerResponseCafeDeserializer : JsonDeserializer<BannerResponse> {
        /**
         * Gson reads every JSON number in a plain map as Double; the fix keeps whole ones as Long,
         * so 3 stays 3, not 3.0.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BannerResponse {
            @Suppress("UNCHECKED_CAST")
            return BannerResponse(GsonSingleton.MapDeserializerDoubleAsIntFix().convert(json) as Map<String, Any?>)
        }
    }
}
