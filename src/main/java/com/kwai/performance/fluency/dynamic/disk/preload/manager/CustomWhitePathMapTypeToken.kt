package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The CustomWhitePathMap type.
 */
class CustomWhitePathMapTypeToken
    : a_2<Map<String?, Any?>?>()
