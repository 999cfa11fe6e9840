package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The MathPathMapFromSP type.
 */
class MathPathMapFromSPTypeToken : TypeToken<Map<String, Map<String, Long>>>()
