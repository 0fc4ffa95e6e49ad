/*
 * Builds two lenient shared Gson instances, one for feed JSON and one for banner JSON. Each gets
 * the enum adapter factory, its own type-specific deserializer and a Map<String, Any?>
 * deserializer. That map deserializer walks the JSON tree recursively, turning objects into
 * LinkedTreeMaps and arrays into lists. It turns numbers into Long when whole and Double
 * otherwise, so integral values don't come back as the Double that Gson's default Object handling
 * gives.
 */
package com.navercorp.nng.android.sdk.api.settings

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse
import com.navercorp.nng.android.sdk.api.entity.community.FeedContent
import com.navercorp.nng.android.sdk.api.entity.community.FeedContentDeserializer
import java.lang.reflect.Type

object GsonSingleton {
    /**
     * JvmField exposes the value as a static field to Java callers, and it is created once when
     * the object initializes.
     */
    @JvmField
    val feedGson: Gson = GsonBuilder().setLenient()
        .registerTypeAdapterFactory(EnumTypeAdapter.factory)
        .registerTypeAdapter(object : TypeToken<Map<String, Any?>>() {}.type, MapDeserializerDoubleAsIntFix())
        .registerTypeAdapter(FeedContent::class.java, FeedContentDeserializer())
        .create()

    /**
     * Uses the same enum factory and map deserializer as feedGson, with BannerResponse's
     * deserializer in place of FeedContentDeserializer.
     */
    @JvmField
    val bannerGson: Gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapterFactory(EnumTypeAdapter.factory)
        .registerTypeAdapter(BannerResponse::class.java, BannerResponse.BannerResponseCafeDeserializer())
        .registerTypeAdapter(object : TypeToken<Map<String, Any?>>() {}.type, MapDeserializerDoubleAsIntFix())
        .create()



    /**
     * Custom deserializer to make JsonObject to Map<String, Any?>
     */
    @Suppress("unused")
    class MapDeserializerDoubleAsIntFix : JsonDeserializer<Any?>{
        // The runtime check is against Map, so only a JSON object passes the cast; an array's List
        // result would throw ClassCastException.
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
            return convert(json) as Map<String, Any?>?
        }

        fun convert(jsonElement: JsonElement): Any?{
            return when {
                jsonElement.isJsonArray -> {
                    jsonElement.asJsonArray.map {
                        convert(it)
                    }
                }
                jsonElement.isJsonObject -> {
                    // LinkedTreeMap keeps keys in insertion order, so map iteration follows the
                    // JSON key order.
                    val valueMap = LinkedTreeMap<String, Any?>()
                    jsonElement.asJsonObject.entrySet().forEach {(key, value) ->
                        valueMap[key] = convert(value)
                    }
                    return valueMap
                }
                jsonElement.isJsonPrimitive -> {
                    jsonElement.asJsonPrimitive.let {
                        when {
                            it.isBoolean -> it.asBoolean
                            it.isString -> it.asString
                            it.isNumber -> {
                                // A whole value is one whose ceiling and floor both equal its
                                // truncated Long. For example, 3.0 gives ceil 3, floor 3 and
                                // toLong 3, so it becomes Long 3. For 2.5, ceil 3 differs from
                                // toLong 2, so it stays Double 2.5.
                                it.asNumber.let { number ->
                                    if (Math.ceil(number.toDouble()).toLong() == number.toLong() &&
                                        Math.floor(number.toDouble()).toLong() == number.toLong())
                                        number.toLong()
                                    else number.toDouble()
                                }
                            }
                            else -> null
                        }
                    }
                }
                else -> null
            }
        }
    }
}
