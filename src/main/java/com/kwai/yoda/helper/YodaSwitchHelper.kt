/*
 * Reads switch values from Velvara2's switch config and keeps them for the rest of the process.
 * The UDE and V2 incremental configs are single shared instances: init fills each from the current
 * switch value, then registers a listener holding that same instance, so later changes are merged
 * into it in place. Page URL lists are fetched per key on first use, cached in a concurrent map
 * and refreshed by one shared observer; matchUri and matchPath test a Uri against such a list. The
 * other flags and configs are read once, on first access, and then served from fields.
 */
package com.kwai.yoda.helper

import android.net.Uri
import bizconfig.AssetsTabConfig
import com.kwai.middleware.azeroth.Velvara2
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import logger.YodaLogger
import switchconfig.SwitchChangeObserver
import switchmodel.ObservableSwitch
import switchmodel.UdeConfig
import switchmodel.UdeTopNConfig
import switchmodel.V2IncrementalConfig
import trickycontext.TrickyContextConfig
import urlutil.PathUtil

object YodaSwitchHelper {
  private val trickyContextConfigKey: String = "yoda_tricky_context_config"

  /**
   * Null means the switch has not been read yet; getHostCntEnabled fills it once.
   */
  private var hostCntEnabled: Boolean? = null

  /**
   * Evaluated on first access only, so later switch changes are not seen; a missing switch config
   * yields false.
   */
  private val urlChangeNotifyLazy: Lazy<Boolean> = lazy {
    Velvara2.getSwitchConfig()?.getBooleanValue(null, "yoda_url_change_notification_enable", false)
      ?: false
  }

  /**
   * Keyed by the switch key. ConcurrentHashMap rejects null values, which is why every write below
   * stores defaultPageUrlList in place of null.
   */
  @JvmStatic
  val pageUrlListCache: ConcurrentHashMap<String, Map<String, List<Map<String, String>>>> =
    ConcurrentHashMap()
  private val pageUrlListType = object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type
  /**
   * One shared empty map, used as the lookup default and as the cached value for every key with no
   * list.
   */
  private val defaultPageUrlList = mutableMapOf<String, List<Map<String, String>>>()

  private var switchFlagCache: Boolean? = null

  @JvmStatic
  private val udeTopNConfigLazy: Lazy<UdeTopNConfig> = lazy {
    val defaultValue = UdeTopNConfig::class.java.newInstance()
    Velvara2.getSwitchConfig()?.getValue(null, "yoda_ude_topn_config", object : TypeToken<UdeTopNConfig>() {}.type, defaultValue)
        ?: defaultValue
  }

  @JvmStatic
  @JvmName("getUdeTopNConfig")
  fun getUdeTopNConfig(): UdeTopNConfig {
    return udeTopNConfigLazy.value
  }

  /**
   * The private setter keeps this the same object the UdeConfigListener updates.
   */
  @JvmStatic
  var udeConfig: UdeConfig = UdeConfig()
    private set
  @JvmStatic
  val v2IncrementalConfig: V2IncrementalConfig = V2IncrementalConfig()

  /**
   * Stays null until updateTrickyContextConfig loads a non-null value.
   */
  @JvmStatic
  var trickyContextConfig: TrickyContextConfig? = null
    private set

  private var bridgeHandlerInitFix: Boolean? = null

  private var bizConfigsCache: Map<String, AssetsTabConfig>? = null

  @JvmStatic
  @JvmName("getBizConfigs")
  fun getBizConfigs(): Map<String, AssetsTabConfig> {
    // The first result is cached and no observer is registered, so later switch changes are not
    // picked up.
    return bizConfigsCache ?: run {
      Velvara2.getSwitchConfig()?.getValue(
          null,
          "yoda_UDE_biz_config",
          object :
              TypeToken<MutableMap<String, AssetsTabConfig>>() {}.type,
          mutableMapOf<String, AssetsTabConfig>()
      ) ?: mutableMapOf()
    }.also { latest -> bizConfigsCache = latest }
  }

  private val pageUrlListObserver = object : SwitchChangeObserver {
    override fun onChanged(key: String, value: Any?) {
      val pageConfigList = value as Map<String, List<Map<String, String>>>?
      YodaLogger.i("YodaSwitchHelper", "onChanged, key:$key, value:$pageConfigList")
      // A null value resets the key to the empty default rather than removing it.
      pageUrlListCache[key] = pageConfigList ?: defaultPageUrlList
    }
  }

  init {
    // Load the current value once, then keep it updated when the switch changes.
    val udeDefault: ObservableSwitch<*>? = UdeConfig::class.java.newInstance()
    // Each config has its own try, so a failure while loading UDE still lets the V2 config load
    // and register.
    try {
      val udeLocal = udeConfig
      val udeInitial = udeDefault ?: UdeConfig::class.java.newInstance()
      val udeValue = Velvara2.getSwitchConfig()?.getValue(
          null,
          "yoda_UDE_config",
          object : TypeToken<UdeConfig>() {}.type,
          udeInitial
      ) ?: udeInitial
      // Filled before the listener is registered, so the instance holds the current value before
      // any change arrives.
      udeLocal.initWith(udeValue)
      Velvara2.getSwitchConfig()?.registerObservableSwitchObj(
          key = "yoda_UDE_config",
          type = object : TypeToken<UdeConfig>() {}.type,
          defaultValue = udeDefault,
          observer = UdeConfigListener(udeLocal, udeDefault)
      )
    } catch (e: Exception) {
      YodaLogger.e("YodaSwitchHelper", "registerObservableSwitchObj error: ${e.message}")
    }
    val v2IncDefault: ObservableSwitch<*>? = V2IncrementalConfig::class.java.newInstance()
    try {
      val v2IncLocal = v2IncrementalConfig
      val v2IncInitial = v2IncDefault ?: V2IncrementalConfig::class.java.newInstance()
      val v2IncValue = Velvara2.getSwitchConfig()?.getValue(
          null,
          "yoda_V2_incremental_config",
          object : TypeToken<V2IncrementalConfig>() {}.type,
          v2IncInitial
      ) ?: v2IncInitial
      v2IncLocal.initWith(v2IncValue)
      Velvara2.getSwitchConfig()?.registerObservableSwitchObj(
          key = "yoda_V2_incremental_config",
          type = object : TypeToken<V2IncrementalConfig>() {}.type,
          defaultValue = v2IncDefault,
          observer = V2ConfigListener(v2IncLocal, v2IncDefault)
      )
    } catch (e: Exception) {
      YodaLogger.e("YodaSwitchHelper", "registerObservableSwitchObj error: ${e.message}")
    }
  }

  @JvmStatic
  fun getPageUrlList(pageConfigKey: String?): Map<String, List<Map<String, String>>>? {
    // Null or empty keys return null and nothing is cached or registered.
    if (pageConfigKey.isNullOrEmpty()) {
      return null
    }

    // Once a key is cached, later calls return here without another lookup or observer
    // registration.
    if (pageUrlListCache.containsKey(pageConfigKey)) {
      return pageUrlListCache[pageConfigKey]
    }

    val pageConfigList = Velvara2.getSwitchConfig()?.getValue<Map<String, List<Map<String, String>>>>(
        null,
        pageConfigKey,
        pageUrlListType,
        defaultPageUrlList
    )
    YodaLogger.i("YodaSwitchHelper", "getPageUrlList, put key:$pageConfigKey, value:$pageConfigList")
    pageUrlListCache[pageConfigKey] = pageConfigList ?: defaultPageUrlList

    Velvara2.getSwitchConfig()?.registerObservableSwitchObj(
        key = pageConfigKey,
        type = pageUrlListType,
        defaultValue = defaultPageUrlList,
        observer = pageUrlListObserver
    )

    // Returns the raw lookup, which is null when no switch config exists, while the cache holds
    // the empty default; a second call then returns that empty map.
    return pageConfigList
  }

  @JvmStatic
  fun getHostCntEnabled(): Boolean {
    if (hostCntEnabled != null) {
      return hostCntEnabled!!
    }
    hostCntEnabled = Velvara2.getSwitchConfig()?.getBooleanValue(null, "yoda_host_cnt_enable", false)
        ?: false
    return hostCntEnabled!!
  }

  @JvmStatic
  fun matchPath(path: String?, pathArr: List<Map<String, String>>?, fuzzy: Boolean): Boolean {
    pathArr?.forEach { map ->
      val strP = map["path"]
      // A missing path entry is treated as an empty prefix.
      if (strP == "*" || PathUtil.normalizePath(strP) == PathUtil.normalizePath(path) ||
          (!fuzzy && path != null && path.contains(strP ?: ""))) {
        return true
      }
    }
    return false
  }

  @JvmStatic
  fun matchUri(
    uri: Uri,
    cacheType: String? = null,
    updateUrlList: Map<String, List<Map<String, String>>>? = null
  ): Boolean {
    // An explicit list wins; otherwise the list is looked up by cacheType, which may register an
    // observer.
    val urlList = updateUrlList ?: getPageUrlList(cacheType)
    // A null or empty list matches nothing.
    urlList?.takeIf { it.isNotEmpty() }?.run {
      val matchHosts: MutableList<String> = mutableListOf()

      // "*" matches every host, other keys match by host suffix.
      keys.forEach { matchHost ->
        if (matchHost == "*" || uri.host?.endsWith(matchHost) == true) {
          matchHosts.add(matchHost)
        }
      }

      // Each matching host's path list is checked in non-fuzzy mode; the first match returns true.
      matchHosts.forEach { matchHost ->
        val pathArr = this[matchHost]
        if (matchPath(uri.path, pathArr, false)) {
          return true
        }
      }
    }
    return false
  }

  @JvmStatic
  fun isUrlChangeNotifyEnabled(): Boolean {
    return urlChangeNotifyLazy.value
  }

  @JvmStatic
  fun isBridgeHandlerInitFix(): Boolean {
    if (bridgeHandlerInitFix == null) {
      bridgeHandlerInitFix = Velvara2.getSwitchConfig()?.getBooleanValue(null, "yoda_bridge_handler_init_fix", false)
          ?: false
    }
    return bridgeHandlerInitFix ?: false
  }

  @JvmStatic
  fun updateTrickyContextConfig() {
    // Returns early once loaded or when the pre-init switch is not true; a null result leaves the
    // field null, so a later call tries again.
    if (trickyContextConfig != null || Velvara2.getSwitchConfig()
            ?.getBooleanValue(null, "yoda_get_system_service_pre_init", false) != true) {
      return
    }
    YodaLogger.i("YodaSwitchHelper", "getSystemService, updateTrickyContextConfig")
    trickyContextConfig =
      Velvara2.getSwitchConfig()?.getValue(null, trickyContextConfigKey, TrickyContextConfig::class.java, null)
  }
}
