package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The WhitePathMapFromSP type.
 */
class WhitePathMapFromSPTypeToken : TypeToken<Map<String?, Map<String?, List<String>?>?>?>()
