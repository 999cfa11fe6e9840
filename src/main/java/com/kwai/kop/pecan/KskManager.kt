/*
 * Acts as a process-wide facade over the native pecan library, which handles asset storage,
 * loading, preloading, compression and disk cleanup per business type. initialize loads the
 * library and passes native code a set of Kotlin bridge services built from one KskConfig, plus
 * the business configs. Most public wrappers call ensureInitialized first. If nothing has
 * initialized yet, it fetches a config from the KskConfigProvider registered in ServiceLocator and
 * initializes with it. The public native entry points skip that check.
 */
package com.kwai.kop.pecan

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import bundlestore.ContextRegistry
import com.kwai.kop.pecan.bizconfig.KskBizConfig
import com.kwai.kop.pecan.model.KskAsset
import com.kwai.kop.pecan.service.bridge.KskAppService
import com.kwai.kop.pecan.service.bridge.KskAssetDatabaseService
import com.kwai.kop.pecan.service.bridge.KskAssetMarkService
import com.kwai.kop.pecan.service.bridge.KskAssetSubService
import com.kwai.kop.pecan.service.bridge.KskCompressCallback
import com.kwai.kop.pecan.service.bridge.KskDownloadService
import com.kwai.kop.pecan.service.bridge.KskEmbedService
import com.kwai.kop.pecan.service.bridge.KskFileService
import com.kwai.kop.pecan.service.bridge.KskLoadCallback
import com.kwai.kop.pecan.service.bridge.KskLoadSubCallback
import com.kwai.kop.pecan.service.bridge.KskLogService
import com.kwai.kop.pecan.service.bridge.KskMessageQueue
import com.kwai.kop.pecan.service.bridge.KskPreferenceService
import com.kwai.kop.pecan.service.bridge.KskPreloadService
import com.kwai.kop.pecan.service.bridge.KskRequestService
import com.kwai.kop.pecan.service.bridge.KskStatService
import com.kwai.kop.pecan.service.bridge.KskSwitchService
import kskconfig.KskConfig
import kskconfig.KskConfigProvider
import kskconfig.KskLog
import kskconfig.KskLogger
import libloader.LibraryLoader
import logging.LoggerHolder
import service.ServiceLocator

object KskManager {

  /**
   * Set only as the last step of initialize; volatile so the unlocked checks in ensureInitialized
   * and getLoadRecords see it.
   */
  @Volatile
  private var initialized = false

  /**
   * Assigned early in initialize, before native setup, so requireConfig can return it; the
   * suppression covers the Context reachable through the config.
   */
  @SuppressLint("StaticFieldLeak")
  @Volatile
  private var config: KskConfig? = null

  // falls back to initializing from the registered config provider
  @JvmStatic
  val requireConfig: KskConfig by lazy {
    // Computed once. An already stored config is returned directly; otherwise ensureInitialized
    // runs provider-based setup, and initialize assigns config right after its early-return check,
    // so the assertion holds once setup has run.
    val c = config
    if (c != null) return@lazy c
    ensureInitialized()
    config!!
  }

  @JvmStatic
  val isFixLoadLeak: Boolean by lazy {
    // Read once from the switch config with default true; later switch changes are not seen
    // because the lazy value stays cached.
    requireConfig.switchConfig.getBool("ksk_fix_load_leak", true)
  }

  private external fun nativeCheckAssetIntegrity(installDir: String): Boolean

  // never return null
  private external fun nativeGetAllDbAssets(bizType: String): List<KskAsset>

  private external fun nativeGetDbAsset(bizType: String, assetId: String): KskAsset?

  private external fun nativeGetAllCacheAssets(bizType: String): List<KskAsset>

  private external fun nativeGetCacheAsset(bizType: String, assetId: String): KskAsset?

  private external fun nativeGetResponseCachedAsset(bizType: String, assetId: String): KskAsset?

  private external fun nativeInitialize(
      appService: KskAppService,
      messageQueue: KskMessageQueue,
      fileService: KskFileService,
      statService: KskStatService,
      logService: KskLogService,
      switchService: KskSwitchService,
      prefService: KskPreferenceService,
      requestService: KskRequestService,
      downloadService: KskDownloadService,
      embedService: KskEmbedService,
      preloadService: KskPreloadService,
      subPackageService: KskAssetSubService,
      loadService: KskAssetDatabaseService,
      markService: KskAssetMarkService,
      bizConfigs: List<KskBizConfig>
  )

  /**
   * These public native functions do not call ensureInitialized, so the library must already be
   * initialized before they are used.
   */
  external fun nativeDeleteById(bizType: String, assetIds: List<String>)

  external fun nativeDeleteByAsset(bizType: String, assets: List<KskAsset>)

  external fun nativeDeleteAll(bizType: String)

  external fun nativePreload(bizType: String, force: Boolean, preloadType: Int)

  external fun nativeRequireAsset(
      asset: KskAsset,
      requireCallback: KskLoadCallback
  )

  external fun nativeLoadLocalAsset(
      bizType: String,
      assetId: String,
      loadCallback: KskLoadCallback
  )

  external fun nativeLoadLocalAssetFirst(
      bizType: String,
      assetId: String,
      minVersionCode: Int,
      airAssetPolicy: Int,
      loadCallback: KskLoadCallback
  )

  external fun nativeLoadAirAsset(
      bizType: String,
      assetId: String,
      airVersionCode: Int,
      loadCallback: KskLoadCallback
  )

  external fun nativeLoadAirAssetFirst(
      bizType: String,
      assetId: String,
      airVersionCode: Int,
      loadCallback: KskLoadCallback
  )

  external fun nativeLoadSubAsset(
      bizType: String,
      assetId: String,
      minVersionCode: Int,
      subName: String,
      loadCallback: KskLoadSubCallback
  )

  external fun nativeGetAllEmbedAssets(bizType: String): List<KskAsset>

  private external fun nativeHasNewAsset(bizType: String, assetId: String): Boolean

  private external fun nativeGetLoadRecords(bizType: String): List<String>

  private external fun nativeGetLatestLoadTimestamp(bizType: String, assetId: String): Long

  external fun nativeCompressAssets(
      trigger: String,
      bizType: String,
      bForce: Boolean,
      callback: KskCompressCallback
  )

  external fun nativeDecompressAssets(
      trigger: String,
      bizType: String,
      callback: KskCompressCallback
  )

  private external fun nativeGetSetupRootDir(bizType: String): String

  private external fun nativeIsCacheEmpty(bizType: String): Boolean

  private external fun nativeHandlePushReceived(jsonContent: String)

  private external fun nativeGetDiskCacheSize(): Long

  private external fun nativeIsInLowDiskMode(): Boolean

  private external fun nativeCleanDownloadTempDir()

  private external fun nativeCleanDiskCache(force: Boolean, cleanType: Int): Boolean

  private external fun nativeCleanCacheToFitSize(bizType: String, fitSize: Long)

  private external fun nativeGetCleanableDiskCacheSize(force: Boolean): Long

  fun checkAssetIntegrity(assetDir: String): Boolean {
    ensureInitialized()
    return nativeCheckAssetIntegrity(assetDir)
  }

  @WorkerThread
  fun removeCorruptAsset(bizType: String, asset: KskAsset): Boolean {
    ensureInitialized()
    val pass = nativeCheckAssetIntegrity(asset.installDir)
    return if (pass) {
      false
    } else {
      nativeDeleteByAsset(bizType, listOf(asset))
      true
    }
  }

  fun cleanCacheToFitSize(bizType: String, fitSize: Long) {
    ensureInitialized()
    nativeCleanCacheToFitSize(bizType, fitSize)
  }

  fun cleanDiskCache(force: Boolean, cleanType: Int): Boolean {
    ensureInitialized()
    return nativeCleanDiskCache(force, cleanType)
  }

  fun ensureInitialized() {
    // Lock-free fast path; initialize rechecks the flag under its lock, so concurrent first
    // callers run native setup once.
    if (initialized) {
      return
    }
    // look up the registered config provider
    val config = (ServiceLocator.get(1521577652) as KskConfigProvider).getConfig()
    initialize(config)
  }

  fun getCacheAsset(bizType: String, assetId: String): KskAsset? {
    ensureInitialized()
    return nativeGetCacheAsset(bizType, assetId)
  }

  fun getCleanableDiskCacheSize(force: Boolean): Long {
    ensureInitialized()
    return nativeGetCleanableDiskCacheSize(force)
  }

  fun getDbAsset(bizType: String, assetId: String): KskAsset? {
    ensureInitialized()
    var asset: KskAsset? = null
    // Any Throwable from the native lookup is logged at level 2 and becomes a null result, so
    // callers see a failure the same as a missing asset.
    try {
      asset = nativeGetDbAsset(bizType, assetId)
    } catch (e: Throwable) {
      // do not rethrow, just log it
      KskLog.logger().log(2, "$bizType, $assetId, getDbAsset failed, $e")
    }
    return asset
  }

  fun getDiskCacheSize(): Long {
    ensureInitialized()
    return nativeGetDiskCacheSize()
  }

  fun getLatestLoadTimestamp(bizType: String, assetId: String): Long {
    ensureInitialized()
    return nativeGetLatestLoadTimestamp(bizType, assetId)
  }

  // never return null
  fun getLoadRecords(bizType: String): List<String> {
    // Unlike the other wrappers this never triggers initialization; before init it returns an
    // empty list without calling native code.
    if (!initialized) return emptyList()
    return nativeGetLoadRecords(bizType)
  }

  fun getResponseCachedAsset(bizType: String, assetId: String): KskAsset? {
    ensureInitialized()
    return nativeGetResponseCachedAsset(bizType, assetId)
  }

  fun getSetupRootDir(bizType: String): String {
    ensureInitialized()
    return nativeGetSetupRootDir(bizType)
  }

  fun handlePushReceived(jsonContent: String) {
    ensureInitialized()
    nativeHandlePushReceived(jsonContent)
  }

  fun hasNewAsset(bizType: String, assetId: String): Boolean {
    ensureInitialized()
    return nativeHasNewAsset(bizType, assetId)
  }

  /**
   * Synchronized so only one thread runs setup; any call after a successful one returns at once,
   * and the config it passes is ignored.
   */
  @Synchronized
  fun initialize(config: KskConfig) {
    if (initialized) {
      return
    }
    this.config = config
    ContextRegistry.register(ConfigContextProvider(config))
    // The library must be loaded before any external function, including nativeInitialize, is
    // called.
    LibraryLoader.load("pecan")
    // A logger is installed only when none is set; an IllegalStateException from set is printed
    // and setup continues.
    if (!LoggerHolder.isSet()) {
      try {
        LoggerHolder.set(KskLogger())
      } catch (e: IllegalStateException) {
        e.printStackTrace()
      }
    }

    // Each bridge service is built from its own section of the config, except the message queue,
    // file, sub-asset and database services, which take no arguments.
    nativeInitialize(
        KskAppService(config.appInfo),
        KskMessageQueue(),
        KskFileService(),
        KskStatService(config.statConfig),
        KskLogService(config.logConfig),
        KskSwitchService(config.switchConfig),
        KskPreferenceService(config.preferenceConfig),
        KskRequestService(config.requestConfig),
        KskDownloadService(config.downloadConfig),
        KskEmbedService(config.embedConfig),
        KskPreloadService(config.preloadConfig),
        KskAssetSubService(),
        KskAssetDatabaseService(),
        KskAssetMarkService(config.assetMarkConfig),
        config.bizConfigs
    )

    // Set last, so if any earlier step throws, the flag stays false and a later call runs the
    // whole setup again.
    initialized = true
  }

  fun isCacheEmpty(bizType: String): Boolean {
    ensureInitialized()
    return nativeIsCacheEmpty(bizType)
  }

  fun isInLowDiskMode(): Boolean {
    ensureInitialized()
    return nativeIsInLowDiskMode()
  }
}
