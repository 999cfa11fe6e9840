package com.kuaishou.krn.experiment

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass that captures HashMap<String?, Any?>?, so the generic type survives
 * erasure.
 */
class KrnActivityPreloadMapType : TypeToken<HashMap<String?, Any?>?>()
