/*
 * Adds a Gson extension that parses JSON into a reified type, keeping generic arguments through a
 * TypeToken.
 */
package com.kwai.middleware.skywalker.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T {
  return fromJson(json, (object : TypeToken<T>() {}).type)
}
