package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The WhitePathMapFromSP type.
 */
class WhitePathMapFromSPTypeToken : a_2<Map<String?, Map<String?, List<String>?>?>?>()
