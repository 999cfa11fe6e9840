/*
 * Subclasses Gson's TypeToken to capture List<String> for deserialization.
 */
package com.kwai.yoda.kernel.cookie

import com.google.gson.reflect.TypeToken

object CookieSecureHostListType : TypeToken<List<String>>()
