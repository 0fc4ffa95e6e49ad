/*
 * Lets Gson read any enum from its constant name in any case: the factory returns an adapter only
 * for enum types, built over that type's constants, and the adapter writes a constant's name or
 * JSON null.
 */
package com.navercorp.nng.android.sdk.api.settings

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads enum constants by name in any case; a name no constant has reads as null. */
class EnumTypeAdapter(private val constants: List<Enum<*>>) : TypeAdapter<Enum<*>>() {

    override fun write(out: JsonWriter, value: Enum<*>?) {
        out.value(value?.name)
    }

    override fun read(reader: JsonReader): Enum<*>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val name = reader.nextString()
        // The first case-insensitive match wins, so "active" finds a constant named ACTIVE.
        return constants.firstOrNull { it.name.equals(name, true) }
    }

    companion object {
        @JvmField
        val factory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                // A non-enum class has no constants, so returning null lets Gson use its other
                // adapters for that type.
                val constants = type.rawType.enumConstants ?: return null
                return EnumTypeAdapter(constants.map { it as Enum<*> }) as TypeAdapter<T>
            }
        }
    }
}
