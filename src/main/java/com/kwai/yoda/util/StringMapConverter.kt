/*
 * Room type converter that parses JSON text into a string-to-string map. Null, empty or
 * unparseable input, including any Throwable raised while parsing, yields an empty mutable map.
 */
package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken
import app.utils.GsonUtil2
import androidx.room.TypeConverter

object StringMapConverter {
    @TypeConverter
    @JvmStatic
    fun parseStringMap(originContent: String?): Map<String, String> {
        return if (originContent.isNullOrEmpty()) {
            mutableMapOf()
        } else try {
            GsonUtil2.fromJsonWithType(originContent, object : TypeToken<Map<String, String>>() {}.type)
        } catch (throwable: Throwable) {
            mutableMapOf()
        }
    }
}
