/*
 * Keeps typed switch values in one preferences store named "VALMEDEX_SWITCH". Each typed value
 * written through putValue gets a companion key "<key>.kl_type" that holds a Type name, and
 * readTypedValue uses that marker to choose the matching getter. Preloaded values and JSON-decoded
 * objects are also kept in in-memory maps, so repeated reads skip the store. A value must be
 * written before it can be preloaded or read back with its type.
 */
package com.kwai.framework.preference

import android.content.Context
import prefs.EditorCompat
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.velbeno.utility.KLogger
import app.context.AppContextHolder
import sharedprefs.SharedPrefsHelper
import json.JsonSerializer
import prefs.PrefsWriter
import org.json.JSONObject

/**
 * 类描述：支持多种类型的switch存储类
 */
object ValmeDexSwitchManager {

    private val prefs = SharedPrefsHelper.getSharedPreferences(
        AppContextHolder.getContext(), "VALMEDEX_SWITCH",
        Context.MODE_PRIVATE
    )

    /**
     * Holds objects decoded by readCachedObject, keyed by preference key. Entries are only
     * replaced by a later read that has ignoreCache set to true.
     */
    private val memoryCache = HashMap<String, Any>()
    /**
     * Filled only by preload, and only with non-null typed values.
     */
    private val preloadCache = HashMap<String, Any>()
    private val tempCache = HashMap<String, Any>()

    fun hasKey(name: String?) = prefs.contains(name)


    fun putString(key: String?, value: String?) {
        PrefsWriter.putString(prefs, key, value)
    }

    /**
     * A missing key with a null default gives "" rather than null.
     */
    fun getString(key: String?, defaultValue: String?) = prefs.getString(key, defaultValue) ?: ""

    fun getFloat(key: String?, defaultValue: Float) = prefs.getFloat(key, defaultValue)

    // 整型开关按 float 读取后取整
    fun getInt(key: String?, defaultValue: Int) = prefs.getFloat(key, defaultValue.toFloat()).toInt()
    fun getLong(key: String?, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun getBoolean(key: String?, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    /**
     * Drops both the value and its type marker, as two separate edits.
     */
    fun remove2(key: String?) {
        EditorCompat.apply(prefs.edit().remove(key))
        EditorCompat.apply(prefs.edit().remove("$key.kl_type"))
    }

    fun preload(key: String) {
        val value = readTypedValue(key)
        value?.let { preloadCache[key] = it }
    }

    /**
     * Returns the default when preload was never called for the key, or when it found nothing.
     */
    fun getPreloadedValue(defaultValue: Any?, key: String): Any? {
        return preloadCache[key] ?: defaultValue
    }

    /**
     * A key that exists but has a missing or unrecognised marker still gives null, because no
     * branch matches.
     */
    fun readTypedValue(key: String): Any? {
        //没有值直接返回
        if (!prefs.contains(key)) return null
        val type = prefs.getString("$key.kl_type", "")
        var value: Any? = null
        if (type == Type.BOOL.value) {
            value = prefs.getBoolean(key, false)
        } else if (type == Type.LONG.value) {
            value = prefs.getLong(key, 0L)
        } else if (type == Type.FLOAT.value) {
            value = prefs.getFloat(key, 0f)
        } else if (type == Type.INT.value) {
            value = prefs.getInt(key, 0)
        } else if (type == Type.STRING.value) {
            value = prefs.getString(key, "")
        }
        return value
    }

    /**
     * Each write stores the value first and then its type marker, so readTypedValue can decode it.
     * Double is narrowed to Float and marked FLOAT, and any other object is stored as JSON and
     * marked STRING. Exceptions are logged and swallowed, so a failed write leaves the earlier
     * state in place.
     */
    fun putValue(key: String?, v: Any?) {
        try {
            if (v is Boolean) {
                EditorCompat.apply(prefs.edit().putBoolean(key, v))
                putString("$key.kl_type", Type.BOOL.value)
            } else if (v is Int) {
                EditorCompat.apply(prefs.edit().putInt(key, v))
                putString("$key.kl_type", Type.INT.value)
            } else if (v is Long) {
                EditorCompat.apply(prefs.edit().putLong(key, v))
                putString("$key.kl_type", Type.LONG.value)
            } else if (v is Float) {
                EditorCompat.apply(prefs.edit().putFloat(key, v))
                putString("$key.kl_type", Type.FLOAT.value)
            } else if (v is Double) {
                EditorCompat.apply(prefs.edit().putFloat(key, v.toFloat()))
                putString("$key.kl_type", Type.FLOAT.value)
            } else if (v is String) {
                putString(key, v)
                putString("$key.kl_type", Type.STRING.value)
            } else {
                putString(key, JsonSerializer.toJson(v))
                putString("$key.kl_type", Type.STRING.value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLogger.error("ValmeDexSwitchManager", e.message)
        }
    }

    /**
     * Gives null unless the store is an MMKV instance. Any key that contains ".kl_type" is left
     * out, so marker keys never appear in the result.
     */
    fun getAllKeys(): ArrayList<String>? {
        var result: ArrayList<String>? = null
        if (prefs is MMKV) {
            val keys = prefs.allKeys()
            if (keys != null) {
                result = ArrayList<String>()
                for (key in keys) {
                    //".kl_type"是辅助的key，不放在返回结果里
                    if (!key.contains(".kl_type")) {
                        result.add(key)
                    }
                }
            }
        }
        return result
    }


    //从MMKV里一个一个拿开关参数
    fun readCachedObject(clz: Class<*>, key: String, ignoreCache: Boolean): Any? {
        // A cache hit of the wrong class gives null and does not fall back to the stored JSON.
        if (!ignoreCache) {
            memoryCache[key]?.let {
                return if (clz.isInstance(it)) clz.cast(it) else null
            }
        }
        // On a cache miss, or when ignoreCache is true, the JSON is decoded again. The cache is
        // updated only with a non-null result.
        val json = prefs.getString(key, "")
        return try {
            if (json.isNullOrEmpty()) {
                null
            } else {
                val res = JsonSerializer.fromJson(json, clz)
                if (res != null) {
                    memoryCache[key] = res
                }
                res
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Missing, empty or unparseable text gives defValue.
     */
    fun getJsonObject(key: String?, defValue: JSONObject?): JSONObject? {
        val jsonStr = prefs.getString(key, "")
        return try {
            if (jsonStr.isNullOrEmpty()) defValue else JSONObject(jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }


    /**
     * The value string is exactly what is written under the "<key>.kl_type" marker.
     */
    enum class Type(val value: String) {
        BOOL("BOOL"), LONG("LONG"), FLOAT("FLOAT"), INT("INT"), STRING("STRING")
    }
}
