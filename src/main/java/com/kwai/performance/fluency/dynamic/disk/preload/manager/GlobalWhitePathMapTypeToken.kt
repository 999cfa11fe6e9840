package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The GlobalWhitePathMap type.
 */
class GlobalWhitePathMapTypeToken
    : TypeToken<Map<String?, List<String?>?>?>()
