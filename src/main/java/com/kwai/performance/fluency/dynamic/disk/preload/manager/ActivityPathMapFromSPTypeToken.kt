package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The ActivityPathMapFromSP type.
 */
class ActivityPathMapFromSPTypeToken : TypeToken<Map<String, Long?>>()
