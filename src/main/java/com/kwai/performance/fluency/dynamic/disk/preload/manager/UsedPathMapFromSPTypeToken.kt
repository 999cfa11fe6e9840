package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2
import model.UsedPathInfo

/**
 * The UsedPathMapFromSP type.
 */
class UsedPathMapFromSPTypeToken : a_2<Map<String, UsedPathInfo>>()
