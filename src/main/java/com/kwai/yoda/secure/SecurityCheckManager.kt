/*
 * Answers yes/no security questions about URLs and JS bridge calls, using maps read from the
 * remote switch config in the object's init block. Each map is keyed by a host or a jsVersion
 * string and holds a list of strings. Most queries look up the key and test list membership,
 * returning false when the map, key or input is missing. Only onlyForKdsMap is replaced after
 * init, through the switch listener. Every method catches exceptions, passes them to a logger and
 * falls back to false or null.
 */
package com.kwai.yoda.secure

import android.net.Uri
import android.util.Patterns
import bridge.BridgeBlacklistEntry
import com.kwai.middleware.azeroth.Velvara2
import com.google.gson.reflect.TypeToken
import logger.YodaLogger
import util.UuidUtils

object SecurityCheckManager {
    /**
     * Gson type for a map from key to string list, reused for all three switch reads in init.
     */
    private val urlBlackListType = object : TypeToken<Map<String, List<String>>>() {
    }.getType()
    /**
     * Empty default passed to every switch read in init.
     */
    private val defaultSwitchMap: MutableMap<String, List<String?>?> = LinkedHashMap()
    private val mapType = object : TypeToken<Map<String?, Any?>?>() {
    }.getType()
    /**
     * Gson type for the two-level bridge blacklist that bridgeBlacklist reads on each access.
     */
    private val bridgeBlackListType = object : TypeToken<Map<String, Map<String, BridgeBlacklistEntry?>?>?>() {
    }.getType()

    /**
     * Lowercase host to path list, consulted by isUrlForbid through matchesUrlList.
     */
    private var urlBlackList: Map<String, List<String?>?>? = null
    /**
     * jsVersion to bridge names, consulted by isRiskBridge.
     */
    private var riskBridgeList: Map<String, List<String?>?>? = null
    /**
     * jsVersion to request sources, consulted by isOnlyForKDS and overwritten by setOnlyForKdsMap
     * whenever the switch listener fires.
     */
    private var onlyForKdsMap: Map<String, List<String?>?>? = null

    /**
     * All reads share one try, so an exception in an early read leaves the later maps null, and
     * the queries that use them then return false.
     */
    init {
        try {
            urlBlackList = Velvara2.getSwitchConfig()?.getValue(
                null,
                "yoda_switch_url_black_list",
                urlBlackListType,
                defaultSwitchMap
            )
            riskBridgeList = Velvara2.getSwitchConfig()?.getValue(
                null,
                "yoda_high_risk_bridge_list",
                urlBlackListType,
                defaultSwitchMap
            )
            onlyForKdsMap = Velvara2.getSwitchConfig()?.getValue(
                null,
                "yoda_bridge_BC_KDS_used_only",
                urlBlackListType,
                defaultSwitchMap
            )
            // Only this key gets a listener, so urlBlackList and riskBridgeList keep the values
            // read above.
            Velvara2.getSwitchConfig()?.addSwitchListener(
                key = "yoda_bridge_BC_KDS_used_only",
                type = urlBlackListType,
                defaultValue = defaultSwitchMap
            ) { key, value -> setOnlyForKdsMap(value as Map<String, List<String?>?>?) }
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("SecurityCheckManager init, exception: "),
                "SecurityCheckManager"
            )
        }
    }

    @JvmStatic
    private fun setOnlyForKdsMap(onlyForKdsMap: Map<String, List<String?>?>?) {
        SecurityCheckManager.onlyForKdsMap = onlyForKdsMap
    }

    /**
     * Not cached: each access reads the switch again, so callers see the current value. The result
     * is null when the read throws or no switch config is available.
     */
    @JvmStatic
    val bridgeBlacklist: Map<String, Map<String, BridgeBlacklistEntry>>?
        get() {
            var config: Map<String, Map<String, BridgeBlacklistEntry>>? = null
            try {
                config = Velvara2.getSwitchConfig()?.getValue(
                    null,
                    "yoda_bridge_black_list",
                    bridgeBlackListType, LinkedHashMap<String, Map<String, BridgeBlacklistEntry>>()
                )
            } catch (e: Exception) {
                UuidUtils.logError(
                    e,
                    StringBuilder("getBridgeBlacklist, exception: "),
                    "SecurityCheckManager"
                )
                return config
            }
            return config
        }

    @JvmStatic
    fun isIpAddress(url: String?): Boolean {
        try {
            var host: String? = null
            // The inner try keeps a parse failure away from the outer handler: it is only logged,
            // and host stays null.
            try {
                host = Uri.parse(url)?.host
            } catch (e: Exception) {
                YodaLogger.log(
                    "SecurityCheckManager",
                    "isIPAddress, parse url, exception: " + e.message
                )
            }
            return if (host != null) Patterns.IP_ADDRESS.matcher(host).matches() else false
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("isIPAddress, exception: "),
                "SecurityCheckManager"
            )
        }
        return false
    }

    /**
     * True only when onlyForKdsMap has an entry for jsVersion whose list contains source. For
     * example, {"1.0": ["kds"]} gives true for ("1.0", "kds") and false for ("2.0", "kds").
     */
    @JvmStatic
    fun isOnlyForKDS(jsVersion: String?, source: String?): Boolean {
        var isOnlyForKDS = false
        if (jsVersion == null) {
            return false
        }
        try {
            val requestSourceList = onlyForKdsMap?.get(jsVersion) ?: return false
            isOnlyForKDS = requestSourceList.contains(source)
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("isOnlyForKDS, exception: "),
                "SecurityCheckManager"
            )
        }
        return isOnlyForKDS
    }

    /**
     * Same lookup as isOnlyForKDS, applied to riskBridgeList. For example, {"1.0": ["pay"]} makes
     * ("1.0", "pay") a risk bridge and ("1.0", "share") not one.
     */
    @JvmStatic
    fun isRiskBridge(jsVersion: String?, name: String?): Boolean {
        var isRiskBridge = false
        if (jsVersion == null) {
            return false
        }
        try {
            val riskBridges = riskBridgeList?.get(jsVersion) ?: return false
            isRiskBridge = riskBridges.contains(name)
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("isRiskBridge, exception: "),
                "SecurityCheckManager"
            )
        }
        return isRiskBridge
    }

    /**
     * A parse failure or an empty urlBlackList leads to false, so the URL is not forbidden.
     */
    @JvmStatic
    fun isUrlForbid(url: String?): Boolean {
        var uri: Uri?
        try {
            uri = Uri.parse(
                url
            )
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("isUrlForbid, parse exception: "),
                "SecurityCheckManager"
            )
            uri = null
        }
        try {
            if (uri != null) {
                return matchesUrlList(uri, urlBlackList)
            }
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("isUrlForbid, exception: "),
                "SecurityCheckManager"
            )
        }
        return false
    }

    @JvmStatic
    fun matchesUrlList(uri: Uri, urlList: Map<String, List<String?>?>?): Boolean {
        val path = if (uri.path.isNullOrEmpty()) "/" else uri.path
        val requestedHost = uri.host?.lowercase()
        if (requestedHost != null) {
            val configuredPaths = urlList?.get(requestedHost)
            if (configuredPaths != null) {
                if (configuredPaths.contains("*") || configuredPaths.contains(path)) {
                    return true
                }
            }
        }
        return false
    }
}
