package com.velbeno.gifshow.valmedex.model

import bk.g_2
import bk.h_2
import bk.i_2
import bk.m_2

import java.lang.reflect.Type

/**
 * Strict deserializer for nullable Boolean fields.
 *
 * Only a boolean primitive yields a value; anything else is read as null.
 */
class ValmeDexStrictNullableBooleanJsonAdapter : h_2<Boolean?> {
    /**
     * A null value, or one that is not an m_2, gives null; otherwise c() is returned only when o()
     * is true.
     */
    override fun deserialize(
        json: i_2?,
        typeOfT: Type?,
        context: g_2?
    ): Boolean? {
        if (json == null) return null
        val primitive = (json as? m_2)?.j() ?: return null
        val prim: m_2 = primitive
        return if (prim.o()) prim.c() else null
    }
}
