package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The ActivityPathMapFromSP type.
 */
class ActivityPathMapFromSPTypeToken : a_2<Map<String, Long?>>()
