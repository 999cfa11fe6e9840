/*
 * Saves a string-to-string map as one JSON string under a fixed key in a lazily opened key-value
 * store, and reads it back as an empty map when nothing usable is stored.
 */
package com.kwai.middleware.azeroth

import com.google.gson.reflect.TypeToken
import keyvalue.KeyValueStore
import java.lang.reflect.Type

class VelvaraStorage {

  val storage: KeyValueStore by lazy { Velvara2.getKeyValueStore("velvara") }

  fun setSdkConfigMap(map: Map<String, String>?) {
    // Stays empty when the map is null or serialization fails, so later reads return an empty map.
    var json = ""
    if (map != null) {
      try {
        json = Velvara2.gson.toJson(map, sdkConfigType)
      } catch (e: Exception) {
        Velvara2.errorReporter.report(e)
      }
    }
    storage.putString(KEY_SDK_CONFIG_MAP, json)
  }

  fun getSdkConfigMap(): Map<String, String> {
    val json = storage.getString(KEY_SDK_CONFIG_MAP)
    if (json.isEmpty()) {
      return HashMap()
    }
    return try {
      val map: Map<String, String> = Velvara2.gson.fromJson(json, sdkConfigType)
      map
    } catch (e: Throwable) {
      HashMap()
    }
  }

  companion object {

    private const val KEY_SDK_CONFIG_MAP = "KEY_SDK_CONFIG_MAP"
    val sdkConfigType: Type = object : TypeToken<Map<String, String>>() {}.type
  }
}
