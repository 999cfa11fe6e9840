/*
 * Room type converter that parses stored JSON text into a map of FileManifest by key. Null, empty
 * or unparseable text, including any Throwable, yields an empty mutable map.
 */
package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken
import app.utils.GsonUtil2
import androidx.room.TypeConverter
import app.offline.FileManifest

object ManifestContentConverter {

    @TypeConverter
    @JvmStatic
    fun parseManifestContent(originManifestContent: String?): Map<String, FileManifest?> {
        return if (originManifestContent.isNullOrEmpty()) {
            mutableMapOf()
        } else try {
            GsonUtil2.fromJsonWithType(
                originManifestContent,
                object : TypeToken<Map<String, FileManifest>>() {}.type
            )
        } catch (throwable: Throwable) {
            mutableMapOf()
        }
    }
}
