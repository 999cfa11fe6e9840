/*
 * Gson type token for bizType to bundleId to nullable FT key lists.
 */
package com.kwai.framework.kop.ude

import com.google.gson.reflect.TypeToken

class BundleFtListConfigsType: TypeToken<Map<String, Map<String, List<String?>?>?>?>()
