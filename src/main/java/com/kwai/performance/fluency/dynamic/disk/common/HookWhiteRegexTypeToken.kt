package com.kwai.performance.fluency.dynamic.disk.common

import com.google.gson.reflect.TypeToken

/**
 * The hook white regex list type.
 */
class HookWhiteRegexTypeToken : TypeToken<List<String>>()
