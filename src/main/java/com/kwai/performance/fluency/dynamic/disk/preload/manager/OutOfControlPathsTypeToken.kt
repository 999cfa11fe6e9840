package com.kwai.performance.fluency.dynamic.disk.preload.manager

import hk.a_2

/**
 * The OutOfControlPaths type.
 */
class OutOfControlPathsTypeToken :
    a_2<Map<String, Long>>()
