package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken
import jsonutil.GsonUtil
import l7.s1_2

object StringMapConverter {
    @s1_2
    @JvmStatic
    fun parseStringMap(originContent: String?): Map<String, String> {
        return if (originContent.isNullOrEmpty()) {
            mutableMapOf()
        } else try {
            GsonUtil.fromJson(originContent, object : TypeToken<Map<String, String>>() {}.type)
        } catch (throwable: Throwable) {
            mutableMapOf()
        }
    }
}
