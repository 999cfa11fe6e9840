/*
 * Decides whether a page URL may be moved to another host and builds the rewritten URL. A black
 * list, a white list and per-host gray rules come from the config service, and the listeners
 * registered in init replace them when the config changes. getIDCUrlInfoByUrl checks
 * isSwitchAllowedIDC, asks hostSwitcher for a target host and rewrites the authority.
 * switchHostWithMainHost records a result type per original host in hostSwitchResults, which
 * getIDCUrlInfoByUrl later reads, and passes the original and current hosts to hostSwitcher. The
 * gray enable flag and the rule map are loaded lazily on the first check.
 */
package com.kwai.yoda.idc

import android.net.Uri

import util.TKUtils

import com.kwai.middleware.azeroth.Velvara2
import com.kwai.yoda.helper.YodaSwitchHelper

import logging.Logger

import config.ConfigListener

import com.google.gson.reflect.TypeToken

import com.google.gson.annotations.SerializedName

import hostswitch.HostSwitcher
import hostswitch.IdcUrlInfo

import random.RandomSource

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

object IDCManager {

    /**
     * While this is null, getIDCUrlInfoByUrl returns null for every URL, and
     * switchHostWithMainHost only records the result type.
     */
    private var hostSwitcher: HostSwitcher? = null
    /**
     * While this is null, any gray percent strictly between 0 and 100 gives no match.
     */
    private var randomSource: RandomSource? = null

    /** ralrovan 是否开启，默认为 false，不做判断预期 */
    private var ralrovanEnabledCache: Boolean? = null

    /** 由 ralrovanConfigType 解析的结果 */
    private var ralrovanRules: Map<String, IdcRule>? = null
    /**
     * Empty fallback rule map, exposed only as a read-only Map, so any host lookup on it misses
     * and isSwitchAllowedIDC falls through to false.
     */
    private val defaultRalrovanRules: Map<String, IdcRule> = LinkedHashMap()
    /**
     * The TypeToken keeps the generic type Map<String, IdcRule> at runtime, so Gson can fill
     * IdcRule objects using their SerializedName keys.
     */
    private val ralrovanConfigType: Type = object : TypeToken<Map<String, IdcRule>>() {}.type
    /**
     * Holds the last gray draw as text and is overwritten on every roll.
     */
    private var lastRandomValue: String = ""

    /** key 为 originalUri 中的 host，value 为切 idc 的结果 */
    private val hostSwitchResults = ConcurrentHashMap<String, String>()

    /**
     * Read once when the object is created. A URL matching this list is refused before the white
     * list is checked.
     */
    private var blackList: Map<String, List<Map<String, String>>>? = Velvara2.getConfigService()?.getConfig(
        null,
        "yoda_idc_allow_black_list",
        YodaSwitchHelper.getPageUrlListType(),
        YodaSwitchHelper.getDefaultPageUrlList()
    )

    /**
     * A URL matching this list is allowed without consulting the gray rules, unless the black list
     * matched first.
     */
    private var whiteList: Map<String, List<Map<String, String>>>? = Velvara2.getConfigService()?.getConfig(
        null,
        "yoda_idc_allow_white_list",
        YodaSwitchHelper.getPageUrlListType(),
        YodaSwitchHelper.getDefaultPageUrlList()
    )

    /**
     * Property initializers and init run in textual order, so both lists already hold their config
     * values before the listeners are subscribed.
     */
    init {
        // One listener serves both list keys. A null update falls back to the default page URL
        // list instead of clearing the list.
        val switchListener = object : ConfigListener<Map<String, List<Map<String, String>>>?> {

            override fun onChanged(key: String, value: Map<String, List<Map<String, String>>>?) {
                Logger.info("SessionSwitchManager", "idc white list onChanged, key:" + key + ", value:" + value)
                when (key) {
                    "yoda_idc_allow_black_list" -> {
                        setBlackList(value ?: YodaSwitchHelper.getDefaultPageUrlList())
                    }

                    "yoda_idc_allow_white_list" -> {
                        setWhiteList(value ?: YodaSwitchHelper.getDefaultPageUrlList())
                    }
                }
            }
        }

        // A null update installs the empty default map, which is non-null, so the lazy reload in
        // isSwitchAllowedIDC is skipped and every host then finds no rule.
        val ralrovanListener = object : ConfigListener<Map<String, IdcRule>?> {
            override fun onChanged(key: String, value: Map<String, IdcRule>?) {
                when (key) {
                    "yoda_idc_ralrovan_config_info" -> {
                        setRalrovanRules(value ?: getDefaultRalrovanRules())
                    }
                }
            }
        }

        Velvara2.getConfigService()?.subscribe(
            key = "yoda_idc_allow_black_list",
            type = YodaSwitchHelper.getPageUrlListType(),
            defaultValue = YodaSwitchHelper.getDefaultPageUrlList(),
            listener = switchListener
        )
        Velvara2.getConfigService()?.subscribe(
            key = "yoda_idc_allow_white_list",
            type = YodaSwitchHelper.getPageUrlListType(),
            defaultValue = YodaSwitchHelper.getDefaultPageUrlList(),
            listener = switchListener
        )
        // Only the rules are subscribed here. The enable flag is read once in isSwitchAllowedIDC
        // and kept in ralrovanEnabledCache.
        Velvara2.getConfigService()?.subscribe(
            key = "yoda_idc_ralrovan_config_info",
            type = ralrovanConfigType,
            defaultValue = getDefaultRalrovanRules(),
            listener = ralrovanListener
        )
    }

    /**
     * Returns the same empty instance on every call.
     */
    fun getDefaultRalrovanRules(): Map<String, IdcRule> {
        return defaultRalrovanRules
    }

    fun setWhiteList(d: Map<String, List<Map<String, String>>>?) {
        whiteList = d
    }

    fun setBlackList(c1: Map<String, List<Map<String, String>>>?) {
        blackList = c1
    }

    /**
     * Passing null makes the next isSwitchAllowedIDC reload the rules from the config service.
     */
    fun setRalrovanRules(f: Map<String, IdcRule>?) {
        ralrovanRules = f
    }

    /**
     * 获取 idc 切换后的 urlInfo
     * @param originalUrl 用户在外部传入的 url
     */
    fun getIDCUrlInfoByUrl(originalUrl: String?): IdcUrlInfo? {
        Logger.info("IDCManager", "getIDCUrlInfoByUrl, originalUrl:" + originalUrl)
        // A parse exception is logged and treated like a URL that cannot be switched.
        val originalUri = try {
            Uri.parse(originalUrl)
        } catch (e: Exception) {
            TKUtils.logException(e, StringBuilder("getCurrentUrlInfo, exception: "), "IDCManager")
            null
        }

        if (originalUri == null) {
            return null
        }

        if (!isSwitchAllowedIDC(originalUri)) {
            return null
        }

        val originalHost = originalUri.host
        val path = originalUri.path

        // The target is chosen from both the host and the path of the original URL.
        val targetHost = hostSwitcher?.getSwitchHost(originalHost, path)

        // An empty target, or one equal to the current host, means there is no switch, so null is
        // returned and the caller keeps the original URL.
        if (targetHost.isNullOrEmpty()) {
            return null
        }
        if (targetHost == originalUri.host) {
            return null
        }

        val targetUrl = originalUri.buildUpon()
            .authority(targetHost)
            .build()
            .toString()
        return IdcUrlInfo().apply {
            setUrl(targetUrl)
            setHost(targetHost)
            markAsSwitched()
            setOriginalUrl(originalUrl)
            setOriginalHost(originalUri.host)
            val originalHost = originalUri.host
            // The value comes from switchHostWithMainHost for the same original host. It is
            // "UNKNOWN" until one is recorded, and a null host is looked up under the empty key.
            val resultTypeStr = hostSwitchResults[originalHost ?: ""] ?: "UNKNOWN"
            setResultType(resultTypeStr)
        }
    }

    /**
     * The checks run in a fixed order: black list refuses, white list allows, then gray rules
     * decide. Anything unmatched returns false.
     */
    fun isSwitchAllowedIDC(originalUri: Uri): Boolean {
        if (YodaSwitchHelper.matchUri(originalUri, urlConfig = blackList)) {
            return false
        }
        if (YodaSwitchHelper.matchUri(originalUri, urlConfig = whiteList)) {
            return true
        }

        // The flag is read from the config service only on the first call and cached afterwards.
        val isRalrovanEnabled = ralrovanEnabledCache ?: run {
            val value = Velvara2.getConfigService()?.getBoolean(null, "yoda_idc_ralrovan_config_info_enable", false) ?: false
            ralrovanEnabledCache = value
            value
        }

        var result = false
        if (isRalrovanEnabled) {
            val originalHost = originalUri.host
            if (originalHost != null) {
                // On first use, the rules are loaded from the config service, with the empty
                // default as fallback, and cached.
                val rulesMap = ralrovanRules ?: run {
                    val configRalrovan = Velvara2.getConfigService()?.getConfig(null, "yoda_idc_ralrovan_config_info", ralrovanConfigType, getDefaultRalrovanRules()) ?: getDefaultRalrovanRules()
                    ralrovanRules = configRalrovan
                    configRalrovan
                }
                val rule = rulesMap[originalHost]
                if (rule != null) {
                    val grayPercent = rule.getGrayPercentByPath(originalUri.path ?: "")
                    if (grayPercent != null) {
                        var isMatch: Boolean? = null
                        when {
                            // Zero or a negative percent returns immediately, so no log line is
                            // written for it.
                            grayPercent <= 0 -> {
                                return false
                            }
                            grayPercent >= 100 -> {
                                isMatch = true
                            }
                            else -> {
                                // The draw lies in [0, 100000) and is compared against percent ×
                                // 1000. For 12.5, the threshold is 12500, so draws 0 to 12499
                                // match, giving 0.001% resolution.
                                isMatch = randomSource?.let { rs ->
                                    val rand = rs.nextLong(100000)
                                    lastRandomValue = rand.toString()
                                    rand < grayPercent * 1000
                                }
                            }
                        }
                        // A null isMatch, which happens when there is no randomSource, counts as
                        // false.
                        result = if (isMatch == true) { true } else false
                        Logger.info("IDCManager", "isSwitchAllowedIDC ralrovan: grayPercent:" + grayPercent + ", isMatch:" + result)
                    }
                }
            }
        }
        return result
    }

    /**
     * @param originalUrl 用户传入的 url
     * @param currentUrl yoda 内部当前加载的 currentUri
     */
    fun switchHostWithMainHost(
        errorCode: Int?,
        originalUrl: String?,
        currentUrl: String?,
        resultType: String?
    ) {
        Logger.info("IDCManager", "switchHostWithMainHost, originalUrl: " + originalUrl + ", currentUrl: " + currentUrl + ", resultType:" + resultType + ", errorCode："+ errorCode)
        val currentUri = try { Uri.parse(currentUrl) } catch (e: Exception) { TKUtils.logException(e, StringBuilder("getCurrentUrlInfo, currentUrl, exception: "), "IDCManager"); null }
        var originalUri: Uri? = null
        if (currentUri != null) {
            // With no original URL, the current URL serves as the original.
            if (originalUrl.isNullOrEmpty()) {
                originalUri = currentUri
            } else {
                try {
                    originalUri = Uri.parse(originalUrl)
                } catch (ee: Exception) {
                    TKUtils.logException(ee, StringBuilder("getCurrentUrlInfo, originalUrl, exception: "), "IDCManager")
                }
            }
            if (originalUri == null) {
                return
            }
            if (!isSwitchAllowedIDC(originalUri)) {
                return
            }
            if (originalUri.host.isNullOrEmpty() || originalUri.path.isNullOrEmpty()) {
                return
            }
            // ConcurrentHashMap does not accept null values
            if (resultType != null) {
                // Overwrites any earlier result for the same original host.
                hostSwitchResults.put(originalUri.host ?: "", resultType)
            }
            Logger.info("IDCManager", "switchHostWithMainHost, originalUri host: " + originalUri.host + ",currentUri.host: " + currentUri?.host + ", resultType:" + resultType + ", errorCode：" + errorCode)
            // Passes the original host, the current host, the original path and the error code,
            // with empty strings standing in for null host or path.
            hostSwitcher?.switchHost(
                originalUri.host ?: "",
                currentUri?.host ?: "",
                true,
                originalUri.path ?: "",
                errorCode,
                0,
                null
            )
        }
    }

    /**
     * Per-host gray rule built by Gson from the config JSON, with exact-path and substring-path
     * lists.
     */
    class IdcRule {

        @SerializedName("full_path")
        private var fullPathList: List<IdcPathItem>? = null

        @SerializedName("fuzzy_path")
        private var fuzzyPathList: List<IdcPathItem>? = null

        /**
         * The lookup order is exact path first, then the longest fuzzy item contained in the path,
         * then a fuzzy "*" item, otherwise null. For example, with fuzzy "/a"→10 and "/a/b"→50,
         * the path "/a/b/c" yields 50.
         */
        fun getGrayPercentByPath(path: String): Float? {
            // 完全匹配
            fullPathList?.forEach { item ->
                if (item.path == path) {
                    return parseGrayPercent(item.grayPercent)
                }
            }

            // 模糊匹配，找到最长匹配的项
            var maxNumberPath = 0
            var fuzzyGrayPercent: Float? = null

            // Items with a null or empty path always pass the contains filter, but their length is
            // 0, which never exceeds maxNumberPath, so they are never chosen.
            fuzzyPathList?.filter { path.contains(it.path ?: "") }?.forEach { item ->
                if ((item.path?.length ?: 0) > maxNumberPath) {
                    maxNumberPath = item.path?.length ?: 0
                    fuzzyGrayPercent = parseGrayPercent(item.grayPercent)
                }
            }
            // parseGrayPercent never returns null, so null here means no fuzzy item matched.
            if (fuzzyGrayPercent != null) {
                return fuzzyGrayPercent
            }
            fuzzyPathList?.forEach { item ->
                if (item.path == "*") {
                    return parseGrayPercent(item.grayPercent)
                }
            }
            return null
        }

        /**
         * These fields are written only through the private setters, as Gson fills them when it
         * deserializes the rules.
         */
        class IdcPathItem {
            @SerializedName("gray_percent")
            var grayPercent: String? = null
                private set

            @SerializedName("path")
            var path: String? = null
                private set
        }

        companion object {
            /**
             * A missing value gives 100f, meaning always switch. An unparsable value such as "abc"
             * gives 0f, meaning never switch, and "50" gives 50f.
             */
            private fun parseGrayPercent(grayPercentAnyValue: String?): Float {
                return try {
                    grayPercentAnyValue?.toFloat() ?: 100f
                } catch (e: Exception) {
                    Logger.debug("IDCManager", "isSwitchAllowedIDC, grayPercent parse error: " + e.message)
                    0f
                }
            }
        }
    }
}
