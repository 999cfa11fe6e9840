/*
 * Gson type token for a nullable map of nullable strings.
 */
package com.kwai.framework.kop.ude

import com.google.gson.reflect.TypeToken

class BrareLorExtraInfoType: TypeToken<Map<String?, String?>?>()
