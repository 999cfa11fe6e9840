package com.kwai.performance.fluency.dynamic.disk.preload.manager

import com.google.gson.reflect.TypeToken

/**
 * The OutOfControlPaths type.
 */
class OutOfControlPathsTypeToken :
    TypeToken<Map<String, Long>>()
