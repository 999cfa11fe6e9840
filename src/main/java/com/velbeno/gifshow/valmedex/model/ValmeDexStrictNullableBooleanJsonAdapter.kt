package com.velbeno.gifshow.valmedex.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Strict deserializer for nullable Boolean fields.
 *
 * Only a boolean primitive yields a value; anything else is read as null.
 */
class ValmeDexStrictNullableBooleanJsonAdapter : JsonDeserializer<Boolean?> {
    /**
     * A null value, or one that is not a JsonPrimitive, gives null; otherwise asBoolean is returned only when isBoolean
     * is true.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean? {
        if (json == null) return null
        val primitive = (json as? JsonPrimitive)?.asJsonPrimitive ?: return null
        val prim: JsonPrimitive = primitive
        return if (prim.isBoolean) prim.asBoolean else null
    }
}
