package com.kwai.performance.fluency.dynamic.disk.common

import hk.a_2

/**
 * The hook white regex list type.
 */
class HookWhiteRegexTypeToken : a_2<List<String>>()
