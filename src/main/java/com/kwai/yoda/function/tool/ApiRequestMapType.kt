/*
 * Gson TypeToken for reading a string-to-string map.
 */
package com.kwai.yoda.function.tool

import com.google.gson.reflect.TypeToken

class ApiRequestMapType : TypeToken<Map<String, String>>()
