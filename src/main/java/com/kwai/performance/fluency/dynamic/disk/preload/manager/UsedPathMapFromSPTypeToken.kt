package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken
import model.UsedPathInfo

/**
 * The UsedPathMapFromSP type.
 */
class UsedPathMapFromSPTypeToken : TypeToken<Map<String, UsedPathInfo>>()
