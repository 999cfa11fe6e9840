/*
 * Subclasses Gson's TypeToken to capture the generic type Any.
 */
package com.kwai.yoda.kernel.helper

import com.google.gson.reflect.TypeToken

object GsonHelperFromJsonType : TypeToken<Any>()
