/*
 * Gson type token for bizType to a list of bundle ids.
 */
package com.kwai.framework.kop.ude

import com.google.gson.reflect.TypeToken

class RecentlyFirstPublishedBundlesType: TypeToken<Map<String, List<String>>>()
