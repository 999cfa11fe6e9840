package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken
import jsonutil.GsonUtil
import androidx.room.TypeConverter
import manifest.ManifestEntry

object ManifestContentConverter {

    @TypeConverter
    @JvmStatic
    fun parseManifestContent(originManifestContent: String?): Map<String, ManifestEntry?> {
        return if (originManifestContent.isNullOrEmpty()) {
            mutableMapOf()
        } else try {
            GsonUtil.fromJson(
                originManifestContent,
                object : TypeToken<Map<String, ManifestEntry>>() {}.type
            )
        } catch (throwable: Throwable) {
            mutableMapOf()
        }
    }
}
