package com.kwai.yoda.offline

import android.net.Uri
import com.kwai.middleware.azeroth.Velvara2
import com.google.gson.reflect.TypeToken
import offline.HyIdInfo
import java.lang.reflect.Type

object CommonOfflinePackageManager {

    /**
     * The anonymous subclass keeps the nested map type, so the config can be read as host -> path
     * -> HyIdInfo.
     */
    private val configType: Type = object : TypeToken<Map<String, Map<String, HyIdInfo>>>() {}.type

    // 创建一个默认的配置，如果没有从Azeroth读取到配置，直接存入一个空map
    private val defaultConfigs = mutableMapOf<String, MutableMap<String, HyIdInfo>>()

    /**
     * Read once when the object is first used. A missing switch config or a null result falls
     * back to the empty map, so matchConfig then always returns null.
     */
    private var hostConfigs: Map<String, Map<String, HyIdInfo>>? = Velvara2.getSwitchConfig()?.getObject(
        null,
        "yoda_hy_common_config",
        configType,
        defaultConfigs
    ) ?: defaultConfigs

    /**
     * src为空时，直接返回原始的hyIds
     * @param src 原始url
     * @param srcHyIds 原始url配置需要取得的离线包id列表
     * @return 包含commonConfig和原始配置的离线包id列表
     */
    @JvmStatic
    fun mergeHyIds(src: String?, srcHyIds: List<String>?): List<String>? {
        // Only a null or empty src returns the input as given, which may be null. Every other path
        // returns a non-null list.
        if (src.isNullOrEmpty()) {
            return srcHyIds
        }

        // The set is insertion-ordered and drops duplicates, so the original ids come first and
        // common ids are appended once.
        val allHyIdSet = mutableSetOf<String>()

        srcHyIds?.let { allHyIdSet.addAll(it) }

        // An unparseable src yields just the original ids.
        val uri = try {
            Uri.parse(src)
        } catch (e: Exception) {
            null
        }

        val commonHyIds = uri?.let { matchConfig(it)?.commonHyIds }

        commonHyIds?.filterNotNull()?.let { allHyIdSet.addAll(it) }

        return allHyIdSet.toList()
    }

    // host和path依次按精确匹配、后缀/前缀匹配、通配符"*"查找配置
    @JvmStatic
    fun matchConfig(uri: Uri): HyIdInfo? {
        val host = uri.host
        if (host.isNullOrEmpty()) {
            return null
        }

        // Suffix match takes the first matching key in map order, not the longest. For example,
        // host "m.example.com" matches key "example.com".
        val hostConfig = hostConfigs?.let {hostCfg ->
            hostCfg[host] ?: hostCfg.filter { uri.host?.endsWith(it.key) == true }.takeIf { it.isNotEmpty() }?.values?.firstOrNull() ?: hostCfg["*"]
        } ?: return null

        // A missing path becomes "", so it only matches an exact "" key, a "" prefix (which
        // matches every path) or "*".
        val path = uri.path ?: ""
        val pathConfig = hostConfig[path] ?: hostConfig.filter { path.startsWith(it.key) }.takeIf { it.isNotEmpty() }?.values?.firstOrNull() ?: hostConfig["*"]

        return pathConfig
    }
}
