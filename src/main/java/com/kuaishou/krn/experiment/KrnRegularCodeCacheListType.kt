package com.kuaishou.krn.experiment

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass that captures List<String?>?, so the generic list type survives erasure.
 */
class KrnRegularCodeCacheListType : TypeToken<List<String?>?>()
