package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The CustomWhitePathMap type.
 */
class CustomWhitePathMapTypeToken
    : TypeToken<Map<String?, Any?>?>()
