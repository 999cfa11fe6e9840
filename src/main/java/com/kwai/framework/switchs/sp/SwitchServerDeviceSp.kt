/*
 * Stores switch-server state in a preferences store named "kSwitchSdkServerConfig". That state
 * covers the switch-keys dictionary with its version and size, the ALL and PART switches versions,
 * two sync times, and a refresh version that is also held in memory. Writers save values, and
 * readers decode them, mostly from JSON, returning null or zero on any missing or malformed data.
 * clearSwitchCache resets the dictionary, the request-type versions and the sync times together.
 * Every write goes through EditorCompat.apply on a fresh editor.
 */
package com.kwai.framework.switchs.sp

import android.content.SharedPreferences
import prefs.EditorCompat
import com.kwai.framework.switchs.etagopt.SwitchRequestType
import com.tencent.mmkv.MMKV
import com.velbeno.utility.Log
import service.ServiceLocator
import switchkeys.SwitchVersionKeys
import json.JsonSerializer
import logconfig.LogConfig
import specificparam.SpecificParam
import org.json.JSONObject

object SwitchServerDeviceSp {
    /**
     * The preferences object comes from the service locator and is cast, so a different return
     * type fails when this object is first used.
     */
    private val prefs: SharedPreferences = ServiceLocator.getPreferences(0, "kSwitchSdkServerConfig") as SharedPreferences

    @JvmStatic
    fun clearRequestTypeVersions() {
        // Both versions are removed in one edit, so the ALL and PART entries are cleared together.
        EditorCompat.apply(
            prefs.edit()
                .remove(SwitchVersionKeys.getSwitchesVersionKey(SwitchRequestType.ALL.value)) // 移除 all 版本号
                .remove(SwitchVersionKeys.getSwitchesVersionKey(SwitchRequestType.PART.value)) // 移除 part 版本号
        )
    }


    @JvmStatic
    fun clearSwitchCache() {
        // Three separate edits run here, first the dictionary trio, then the versions, then the
        // sync times. They are not one atomic change.
        EditorCompat.apply(
            prefs.edit()
                .remove("switch_switchKeysDictionary")
                .remove("switch_switchKeysDictionaryVer")
                .remove("switch_switchKeysDictionarySize")
        )
        clearRequestTypeVersions()
        clearRefreshTimes()
    }

    @JvmStatic
    fun clearRefreshTimes() {
        EditorCompat.apply(
            prefs.edit()
                .remove(SwitchVersionKeys.getSyncTimeAKey())
                .remove(SwitchVersionKeys.getSyncTimeBKey())
        )

    }

    /**
     * The in-memory value -1 means the stored version has not been loaded yet. A missing stored
     * value loads as 0, so after the first call the value is never -1 again.
     */
    @JvmStatic
    fun getRefreshVersion(): Long {
        if (RefreshVersion.version == -1L) {
            RefreshVersion.version = prefs.getLong("kSwitchRefreshVersion", 0)
        }
        return RefreshVersion.version
    }

    @JvmStatic
    fun getSwitchesVersion(type: Int): String? {
        return prefs.getString(SwitchVersionKeys.getSwitchesVersionKey(type), null)
    }

    @JvmStatic
    fun getPrefs() = prefs

    @JvmStatic
    fun getSpecificParamType(key: String): SpecificParam? {
        val string = prefs.getString(key, null)
        return try {
            val type = object : com.google.gson.reflect.TypeToken<SpecificParam>() {}.type
            if (string != null) JsonSerializer.fromJson<Any>(string, type) as SpecificParam? else null
        } catch (e: Exception) {
            if (LogConfig.debugFlag != 0) {
                Log.d("SwitchServerDeviceSp", "getAllSpecificParamType()", e)
            }
            null
        }
    }

    @JvmStatic
    fun getSpecificParamTypeList(): List<String>? {
        val string = prefs.getString("switch_specificParamTypeList", null)
        return try {
            val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
            if (string != null) JsonSerializer.fromJson<Any>(string, type) as List<String>? else null
        } catch (e: Exception) {
            if (LogConfig.debugFlag != 0) {
                Log.d("SwitchServerDeviceSp", "getAllSpecificParamType()", e)
            }
            null
        }
    }

    @JvmStatic
    fun getSwitchKeysDictionary(): Map<String, String>? {
        if (LogConfig.debugFlag != 0) {
            Log.info("SwitchLogManager", "response: getSwitchKeysDictionary is mmkv=" + (prefs is MMKV))
        }
        val dictString = prefs.getString("switch_switchKeysDictionary", null)
        if (dictString.isNullOrEmpty()) {
            if (LogConfig.debugFlag != 0) {
                Log.error("SwitchLogManager", "response:local dictString is null or empty")
            }
            return null
        }
        return try {
            //通过反射变成map
            JsonSerializer.fromJson<Any?>(dictString, (object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}).type) as Map<String, String>?
        } catch (ex: Exception) {
            if (LogConfig.debugFlag != 0) {
                Log.error("SwitchLogManager", "response:local dictString fromJson exception, ex=${ex.message}")
            }
            null
        }
    }

    @JvmStatic
    fun getSwitchKeysDictionarySize(): Int = prefs.getInt("switch_switchKeysDictionarySize", 0)

    @JvmStatic
    fun getSwitchKeysDictionaryVer(): String? = prefs.getString("switch_switchKeysDictionaryVer", null)

    @JvmStatic
    fun getSyncTimeA(): Long = prefs.getLong(SwitchVersionKeys.getSyncTimeAKey(), 0L)

    @JvmStatic
    fun getSyncTimeB(): Long = prefs.getLong(SwitchVersionKeys.getSyncTimeBKey(), 0L)

    @JvmStatic
    fun removeKey(key: String) {
        EditorCompat.apply(prefs.edit().remove(key))
    }

    @JvmStatic
    fun putObjectAsJson(config: Any?, key: String) {
        EditorCompat.apply(prefs.edit().putString(key, JsonSerializer.toJson(config)))
    }

    @JvmStatic
    fun updateRefreshVersion(newVersion: Long?) {

        if (newVersion == null) {
            return
        }
        // Only a strictly larger version is accepted. The comparison goes through getRefreshVersion,
        // so the stored value is loaded first if memory does not hold it yet.
        if (newVersion <= getRefreshVersion()) {
            return
        }
        // Memory is updated before the store, so later getRefreshVersion calls see the new value
        // at once.
        RefreshVersion.version = newVersion
        EditorCompat.apply(prefs.edit().putLong("kSwitchRefreshVersion", RefreshVersion.version))
        if (LogConfig.debugFlag != 0) {
            Log.info("SwitchConfigRefreshConsumer", "本地存储版本被更新：新版本==>${newVersion}")
        }

    }

    @JvmStatic
    fun saveSwitchKeysDictionary(dictSize: Int, dictVersion: String, dictMap: Map<*, *>): Boolean {
        try {
            if (LogConfig.debugFlag != 0) {
                Log.info("SwitchLogManager", "response: saveSwitchKeysDictionary is mmkv=${prefs is MMKV}")
            }
            EditorCompat.apply(
                prefs.edit()
                    //序列化
                    .putString("switch_switchKeysDictionary", JSONObject(dictMap).toString())
                    .putString("switch_switchKeysDictionaryVer", dictVersion)
                    .putInt("switch_switchKeysDictionarySize", dictSize)
            )
            return true
        } catch (ex: Exception) {
            if (LogConfig.debugFlag != 0) {
                Log.error("SwitchLogManager", "response:save dictMap exception, ex = ${ex.message}")
            }
            return false
        }
    }


    @JvmStatic
    fun saveSyncTimeA(syncTime: Long) {
        EditorCompat.apply(prefs.edit().putLong(SwitchVersionKeys.getSyncTimeAKey(), syncTime))
    }

    @JvmStatic
    fun saveSyncTimeB(syncTime: Long) {
        EditorCompat.apply(prefs.edit().putLong(SwitchVersionKeys.getSyncTimeBKey(), syncTime))
    }


    //存储某种类型的全量版本号 all/part
    @JvmStatic
    fun saveSwitchesVersion(type: Int, switchesVer: String?) {
        EditorCompat.apply(prefs.edit().putString(SwitchVersionKeys.getSwitchesVersionKey(type), switchesVer))
        if (LogConfig.debugFlag != 0) {
            Log.info("SwitchLogManager", "saveSwitchesVer:type=$type，switchesVer=$switchesVer")
        }
    }


    /**
     * Holds the refresh version in memory, shared by getRefreshVersion and updateRefreshVersion.
     * It starts at the -1 not-loaded marker.
     */
    object RefreshVersion {
        @JvmStatic
        var version: Long = -1L
        @JvmStatic
        var pendingVersion: Long = 0L
    }
}
