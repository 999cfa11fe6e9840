package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The GlobalWhitePathMap type.
 */
class GlobalWhitePathMapTypeToken
    : a_2<Map<String?, List<String?>?>?>()
