package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken
import jsonutil.GsonUtil
import l7.s1_2
import manifest.ManifestEntry

object ManifestContentConverter {

    @s1_2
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
