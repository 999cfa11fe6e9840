package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The MathPathMapFromSP type.
 */
class MathPathMapFromSPTypeToken : a_2<Map<String, Map<String, Long>>>()
