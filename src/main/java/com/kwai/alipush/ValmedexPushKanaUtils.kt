/*
 * Parses a JSON object of string values into a map, returning an empty map on blank, null or
 * unparsable input.
 */
package com.kwai.alipush

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private val mapType = object : TypeToken<Map<String, String?>>() {}.type
private val gson = Gson()


fun String?.parseStringMap(): Map<String, String> {
    if (this.isNullOrBlank()) return emptyMap()
    return try {
        val rawMap: Map<String, String?>? = gson.fromJson(this, mapType)
        // Null values are dropped, so {"a":"1","b":null} becomes {a=1}.
        rawMap
            ?.mapNotNull { (key, value) -> value?.let { key to it } }
            ?.toMap()
            ?: emptyMap()
    } catch (_: Exception) {
        emptyMap()
    }
}
