/*
 * Manages the on-disk cache of compiled JavaScript for offline H5 packages. The cache is stored as
 * files/yoda_code_cache/<cacheTag>/<hyId>/. Each call compares the JS files in an offline package
 * with the files already in that package's cache directory, using relative-path keys, and sends
 * the missing ones to YodaKwService as CodeCacheInfo entries to be generated. Most operations
 * first check that cacheTag is set, that the per-package switch is on and that codeCacheSupported
 * is true. Directory scans run on ioScheduler, and the service is started on the main-thread
 * scheduler.
 */
package app.yoda.codecache

import android.annotation.SuppressLint;
import android.content.Intent;

import app.utils.LogUtil2;
import app.velvara.schedulers.VelvaraSchedulers;
import app.switchconfig.SwitchHelper;
import yoda.offline.match.OfflinePackageMatchInfoDB;
import offline.OfflinePackageHandler;

import appconfig.AppConfigHolder;

import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.cache.codecache.model.CodeCacheInfo;
import com.kwai.yoda.cache.codecache.service.YodaKwService;

import app.xcache.CacheConfigHolder;

import executors.ElasticExecutors;

import common.FileReader2;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import app.startup2.LogOptFlag;

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Scheduler

import io.reactivex.schedulers.Schedulers

/**
 * H5 Code Cache Manager
 */
object YodaCodeCache {
  private const val TAG = "YodaCodeCache"

  private const val CODE_CACHE_DIR_NAME = "yoda_code_cache"

  /**
   * Single scheduler for all disk scans and timers in this object, so that scanning and deleting
   * cache files stays off the caller's thread.
   */
  @JvmField
  val ioScheduler: Scheduler =
    Schedulers.from(
      ElasticExecutors.create(
        "yoda_code_cache",
        0
      )
    )

  @JvmField
  var version: Int = 0

  /**
   * Name of the subdirectory under codeCacheRoot that holds the active cache; while it is null,
   * path-based operations either refuse or queue work.
   */
  @Volatile
  @JvmField
  var cacheTag: String? = null

  val hasCacheTag: Boolean
    get() = cacheTag != null

  @Volatile
  @JvmField
  var codeCacheSupported: Boolean = false

  @JvmStatic
  @SuppressLint("CheckResult")
  fun clearSync() {
    LogUtil2.logWarningTagged(TAG, "clearSync() called")
    val rootDir = codeCacheRoot
    FileReader2.delete(rootDir)
  }

  @Volatile
  @JvmField
  var inited = false

  @JvmField
  var switchEnabled = false

  @JvmField
  var ready = false

  /** While set, the timed important-cache check (ImportantCheckConsumer) does nothing. */
  @Volatile
  @JvmField
  var skipImportantCheck = false

  val codeCacheRoot: File
    get() = File(AppConfigHolder.instance.getContext().filesDir, CODE_CACHE_DIR_NAME)

  @get:SuppressLint("CheckResult")
  val currentCacheDir: File
    get() {
      if (!hasCacheTag) {
        throw IllegalStateException("Please call inited() first.")
      }
      return File(codeCacheRoot, cacheTag!!)
    }

  fun getPackageDir(hyId: String): File {
    return File(currentCacheDir, hyId)
  }

  @SuppressLint("CheckResult")
  fun checkImportantCodeCache() {
    LogUtil2.logWarningTagged(TAG, "checkImportantCodeCache() called")
    Observable
      .fromCallable<List<OfflinePackageMatchInfoDB>> {
        val importantCodeCache = CacheConfigHolder.getImportantHyIds()
        if (LogOptFlag.logOptFlag != 0) {
          LogUtil2.logDebugTagged(TAG, "checkImportantCodeCache: importantCodeCache config size = " + importantCodeCache.size)
        }
        // 如果重点id为空 直接返回
        if (importantCodeCache.isEmpty()) {
          return@fromCallable emptyList()
        }
        // 查询出离线包运行中的所有重点id
        val dbManager = Yoda.get().yodaStorage.getDatabase().matchInfoDao()
        val importantPackageInfo =
          dbManager.getByHyIds(importantCodeCache)

        if (LogOptFlag.logOptFlag != 0) {
          LogUtil2.logDebugTagged(TAG, "checkImportantCodeCache: importantPackageInfo size = " + importantPackageInfo.size)
        }

        // 空直接返回
        if (importantPackageInfo.isEmpty()) {
          return@fromCallable emptyList()
        }

        // 得到磁盘中所有缓存过的离线包id
        val cachedHyIdNames = currentCacheDir.listFiles()
          ?.filter {
            if (importantCodeCache.contains(it.name)) {
              val remoteJsFilesSize = YodaCodeCache.getAllJsFiles(
                OfflinePackageHandler.getPackageDir(it.name)
              ).size
              val localJsFilesSize = YodaCodeCache.getAllJsFiles(it).size
              // 本地js文件数量不少于离线包中js文件数量时视为已生成code cache
              remoteJsFilesSize <= localJsFilesSize
            } else {
              false
            }
          }
          ?.map { it.name }

        // 磁盘中codecache为空
        if (cachedHyIdNames.isNullOrEmpty()) {
          return@fromCallable importantPackageInfo

        }

        if (LogOptFlag.logOptFlag != 0) {
          LogUtil2.logDebugTagged(
            TAG,
            "checkImportantCodeCache: cachedHyIdNames size = " + cachedHyIdNames.size
          )
        }

        // 找到重点id中有没生成codecache
        return@fromCallable importantPackageInfo.filter { !cachedHyIdNames.contains(it.hyId) }
      }
      .subscribeOn(ioScheduler)
      .flatMapIterable { it }
      .subscribe({
        if (LogOptFlag.logOptFlag != 0) {
          it.hyId
        }
        YodaCodeCache.generateCodeCache(it.hyId, OfflinePackageHandler.getPackageDir(it.hyId).absolutePath, it.version)
      }) {
        LogUtil2.logInfoTagged(TAG, "checkImportantCodeCache: $it")
      }
  }

  /**
   * Deletes one package's cache subtree under the current tag; this does nothing when no tag is
   * set, because getPackageDir would throw.
   */
  fun dropCodeCache(hyId: String) {
    if (LogOptFlag.logOptFlag != 0) {
      LogUtil2.logDebugTagged(TAG, "dropCodeCache() called with: hyId = $hyId")
    }
    if (!hasCacheTag) {
      LogUtil2.logVerboseTagged(TAG, "Please call inited() first.")
      return
    }
    if (LogOptFlag.logOptFlag != 0) {
      LogUtil2.logDebugTagged(TAG, "dropCodeCache: clear package dir")
    }
    FileReader2.delete(getPackageDir(hyId))
  }

  /**
   * An empty list starts nothing. Otherwise the whole list travels as a parcelable ArrayList extra
   * under "CODE_CACHE_INFOS"; a failure to start the service is caught and not rethrown.
   */
  fun startCodeCacheGenerateService(codeCacheInfos: List<CodeCacheInfo>) {
    LogUtil2.logWarningTagged(TAG, "startCodeCacheGenerateService: ready to start service with ${codeCacheInfos.size} js files")
    if (codeCacheInfos.isNotEmpty()) {
      val context = AppConfigHolder.instance.getContext()
      if (LogOptFlag.logOptFlag != 0) {
        codeCacheInfos.size
      }
      val intent = Intent(context.applicationContext, YodaKwService::class.java)
      intent.putParcelableArrayListExtra("CODE_CACHE_INFOS", ArrayList(codeCacheInfos))
      try {
        context.applicationContext.startService(intent)
      } catch (e: Exception) {
        if (LogOptFlag.logOptFlag != 0) {
          e.toString()
        }
      }
    }
  }

  /**
   * Recursively collects the files whose extension, compared in lowercase, is "js", so a.JS also
   * matches. deleteEmptyDir is not passed to the recursive call, so only direct subdirectories of
   * rootDir that contain no JS anywhere below them are deleted. A missing rootDir yields an empty
   * list.
   */
  fun getAllJsFiles(rootDir: File, deleteEmptyDir: Boolean = false): List<File> {
    val result = mutableListOf<File>()

    if (!rootDir.exists()) {
      LogUtil2.logVerboseTagged(TAG, "getAllJsFiles: rootDir is not exists")
      return emptyList()
    }

    rootDir.listFiles()?.forEach {
      if (it.isDirectory) {
        try {
          val jsFiles = YodaCodeCache.getAllJsFiles(it)
          if (deleteEmptyDir && jsFiles.isEmpty()) {
            FileReader2.delete(it)
          } else {
            result.addAll(jsFiles)
          }
        } catch (e: StackOverflowError) {
          LogUtil2.logErrorWithThrowable(TAG, e)
        }
        return@forEach
      } else {
        if (it.extension?.lowercase(Locale.US) == "js") {
          result.add(it)
        }
      }
    }

    return result
  }

  /**
   * Removes the segment "yoda_code_cache/<cacheTag>/<hyId>/" from an absolute path so that the
   * remainder can be matched against keys from stripMoOfflinePrefix. For example,
   * ".../files/yoda_code_cache/t1/h5/js/a.js" becomes ".../files/js/a.js".
   */
  fun stripCachePrefix(hyId: String, absolutePath: String): String {
    return absolutePath.replace(
      "$CODE_CACHE_DIR_NAME/${cacheTag}/${hyId}/",
      ""
    )
  }

  private const val MO_OFFLINE_PACKAGE_DIR_NAME = "yoda_offline_package"
  /**
   * Counterpart of stripCachePrefix for offline package paths:
   * ".../files/yoda_offline_package/h5/js/a.js" becomes ".../files/js/a.js", the same key as the
   * cached copy when both trees share a parent directory.
   */
  private fun stripMoOfflinePrefix(hyId: String, absolutePath: String): String {
    return absolutePath.replace(
      "$MO_OFFLINE_PACKAGE_DIR_NAME/${hyId}/",
      ""
    )
  }

  /**
   * 扫描所有Js文件
   * 构建通用Key Map<relativePath, File>
   */
  fun getOfflineJsFiles(hyId: String, offlineRootDir: String): Map<String, File?> {
    // The setting is in kilobytes and negative values are raised to 0, so a setting of 4 excludes
    // files smaller than 4096 bytes, and the default of 0 keeps every file.
    val settings = AppConfigHolder.instance.getSettings()
    val minFileSize = Math.max(0L, settings?.getLong(null, "yoda_code_cache_min_file_size_kb", 0L) ?: 0L) * 1024L

    val allJsFiles = getAllJsFiles(File(offlineRootDir))
      // 过滤过小的文件
      .filter { it.length() >= minFileSize }
      .map {
        val relativePath = stripMoOfflinePrefix(hyId, it.absolutePath)
        relativePath to it
      }.toMap()

    return allJsFiles
  }

  @SuppressLint("CheckResult")
  fun generateCodeCache(hyId: String, offlineDir: String, version: Int) {
    if (LogOptFlag.logOptFlag != 0) {
      LogUtil2.logDebugTagged(TAG, "generateCodeCache() called with: hyId = $hyId, rootDir = $offlineDir, version = $version")
    }

    if (!CacheConfigHolder.isCodeCacheEnabled(hyId)) {
      LogUtil2.logWarningTagged(
        TAG,
        "generateCodeCache: code cache is disabled which hyId = $hyId"
      )
      if (hasCacheTag) {
        // 删除codecache
        FileReader2.delete(getPackageDir(hyId))
      }
      return
    }

    if (!hasCacheTag) {
      LogUtil2.logVerboseTagged(TAG, "generateCodeCache tag is null.")
      if (!inited) {
        LogUtil2.logVerboseTagged(TAG, "generateCodeCache() has not inited(), task will execute later.")
        // GenerateTask does not override equals, so each call adds a separate entry even when the
        // arguments repeat.
        pendingTasks.add(
          GenerateTask(hyId, offlineDir, version)
        )
      }
      return
    }

    if (!codeCacheSupported) {
      LogUtil2.logVerboseTagged(TAG, "Code cache generating is not supported by webview core.")
      return
    }

    // 低磁盘模式
    if (AppConfigHolder.instance.getDeviceConfig().isLowDiskMode() && !CacheConfigHolder.getImportantHyIds().contains(hyId)) {
      if (LogOptFlag.logOptFlag != 0) {
        LogUtil2.logDebugTagged(TAG, "generateCodeCache: in low disk mode and hyId not in high quality list")
      }
      return
    }

    Single.fromCallable(Callable {
      // The first map holds offline source files and the second holds files already in the cache
      // directory; they are passed to buildCodeCacheInfos in that order, with cache files first,
      // to get the sources that lack a cache file.
      val cachedFiles = getOfflineJsFiles(hyId, offlineDir)
      val allJsFiles = getAllJsFiles(getPackageDir(hyId))
        .map {
          val relativePath = stripCachePrefix(hyId, it.absolutePath)
          relativePath to it
        }.toMap()
      val codeCacheInfos =
        buildCodeCacheInfos(hyId, allJsFiles, cachedFiles)
      if (codeCacheInfos.isNotEmpty() && getPackageDir(hyId).exists()) {
        // Updating the modification time marks the package directory as recently used; this is
        // done only when there is new work and the directory exists.
        getPackageDir(hyId).setLastModified(System.currentTimeMillis())
      }
      return@Callable codeCacheInfos
    })
      .subscribeOn(ioScheduler)
      .observeOn(VelvaraSchedulers.getMainThreadScheduler())
      .subscribe({ codeCacheInfos ->
        startCodeCacheGenerateService(codeCacheInfos)
      }) {
        LogUtil2.logErrorWithThrowable(
          TAG,
          it
        )
      }
  }

  /**
   * Returns one entry for each key in allJsFiles that is absent from cachedJsFiles. Each entry
   * pairs the source path with a target path made by joining the package directory and the key. An
   * entry whose source File is null gets an empty path and is dropped by the final filter.
   */
  fun buildCodeCacheInfos(hyId: String, cachedJsFiles: Map<String, File?>, allJsFiles: Map<String, File?>): List<CodeCacheInfo>{
    val codeCacheInfos =
      allJsFiles
        .filter {
          !cachedJsFiles.containsKey(it.key)
        }
        .map {
          val jsSourcePath = allJsFiles[it.key]?.absolutePath ?: ""
          val codeCachePath = File(getPackageDir(hyId), it.key)
            .absolutePath
          CodeCacheInfo(
            it.key,
            jsSourcePath,
            codeCachePath
          )
        }
        .filter { it.jsSourcePath.isNotEmpty() }
    return codeCacheInfos
  }

  class GenerateTask(
    val hyId: String,
    val rootDir: String,
    val version: Int
  )

  @JvmField
  val pendingTasks = CopyOnWriteArraySet<GenerateTask>()


  @SuppressLint("CheckResult")
  fun getCodeCacheList(hyId: String, offlineDir: String, version: Int): Map<String, File?> {

    LogUtil2.logWarningTagged(TAG, "getCodeCacheList() called with: hyId = $hyId, offlineDir = $offlineDir, version = $version")

    val start = System.currentTimeMillis()

    if (!CacheConfigHolder.isCodeCacheEnabled(hyId)) {
      LogUtil2.logVerboseTagged(
        TAG,
        "getCodeCacheFiles: code cache is disabled which hyId = $hyId"
      )
      throw IllegalStateException("disabled by generate switch.")
    }

    if (!hasCacheTag) {
      LogUtil2.logVerboseTagged(TAG, "getCodeCacheFiles tag is null.")
      if (!inited) {
        LogUtil2.logVerboseTagged(
          TAG,
          "getCodeCacheFiles() has not inited()"
        )
        throw IllegalStateException("has not inited.")
      } else {
        throw IllegalStateException("tag is null.")
      }
    }

    if (!codeCacheSupported) {
      LogUtil2.logVerboseTagged(TAG, "getCodeCacheFiles() Code cache generating is not supported by webview core.")
      if (KwSdk.useKsWebView()) {
        throw IllegalStateException("kswebview not supported.")
      } else {
        throw IllegalStateException("system webview not supported.")
      }
    }

    if (AppConfigHolder.instance.isDebugMode() && LogOptFlag.logOptFlag != 0) {
      LogUtil2.logDebugTagged(TAG, "getCodeCacheFiles: check cost ${System.currentTimeMillis() - start}")
    }
    try {
      val packageDir = getPackageDir(hyId)

      LogUtil2.logWarningTagged(TAG, "getCodeCacheFiles  packageDir = $packageDir")

      val allJsFiles: Map<String, File?> =
        getAllJsFiles(packageDir, true).map {
          val relativePath = stripCachePrefix(hyId, it.absolutePath)
          relativePath to it
        }.toMap()

      // 异步生成缺失的code cache
      Single.timer(SwitchHelper.getForegroundDelaySeconds(), TimeUnit.SECONDS, ioScheduler)
        .map {
          generateMissingCache(hyId, offlineDir, allJsFiles)
        }
        .subscribeOn(ioScheduler)
        .observeOn(VelvaraSchedulers.getMainThreadScheduler())
        .subscribe({ codeCacheInfos ->
          if (LogOptFlag.logOptFlag != 0) {
            LogUtil2.logDebugTagged(TAG, "getCodeCacheFiles: generateMissingCache success")
          }
          startCodeCacheGenerateService(codeCacheInfos)
        }) {
          LogUtil2.logErrorWithThrowable(
            TAG,
            it
          )
        }

      if (packageDir.exists()) {
        // 避免被清理
        packageDir.setLastModified(System.currentTimeMillis())
      }

      if (LogOptFlag.logOptFlag != 0) {
        LogUtil2.logDebugTagged(TAG, "getCodeCacheFiles: result size = ${allJsFiles.size}")
      }

      if (AppConfigHolder.instance.isDebugMode() && LogOptFlag.logOptFlag != 0) {
        LogUtil2.logDebugTagged(TAG, "getCodeCacheFiles: cost time ${System.currentTimeMillis() - start} for function")
      }

      return allJsFiles
    } catch (e: Exception) {
      LogUtil2.logErrorWithThrowable(
        TAG,
        e
      )
      throw RuntimeException("exception while get code cache", e)
    }
  }

  /**
   * 扫描之前未缓存的Js
   */
  private fun generateMissingCache(hyId: String, offlineRootDir: String, allJsFiles: Map<String, File?>): List<CodeCacheInfo> {
    if (LogOptFlag.logOptFlag != 0) {
      LogUtil2.logDebugTagged(TAG, "generateMissingCache() called with: hyId = $hyId, offlineDir = $offlineRootDir, cachedFiles = $allJsFiles")
    }

    val codeCacheInfos = mutableListOf<CodeCacheInfo>()

    val cachedJsFiles = getOfflineJsFiles(hyId, offlineRootDir)

    val notInCacheJsFiles = mutableListOf<File>()

    val inCacheJsFileMap = mutableMapOf<String, File?>()

    for (entry in allJsFiles) {
      val hasCached = cachedJsFiles.containsKey(entry.key)
      if (!hasCached) {
        notInCacheJsFiles.add(entry.value!!)
      }
      if (hasCached) {
        inCacheJsFileMap[entry.key] = entry.value
      }
    }

    if (notInCacheJsFiles.isNotEmpty()) {
      notInCacheJsFiles.forEach { FileReader2.delete(it) }
    }

    if (inCacheJsFileMap.size < cachedJsFiles.size) {
      val allJsCodeCacheInfos =
        buildCodeCacheInfos(hyId, inCacheJsFileMap, cachedJsFiles)

      codeCacheInfos.addAll(allJsCodeCacheInfos)
    }

    return codeCacheInfos
  }

  @SuppressLint("CheckResult")
  fun getCodeCacheFilesByTag(hyId: String, offlineDir: String, version: Int, codeCacheTag: String?): Map<String, File?> {
    LogUtil2.logWarningTagged(TAG, "getCodeCacheFilesByTag called with: hyId = $hyId, offlineDir = $offlineDir, version = $version, codeCacheTag = $codeCacheTag")

    val start = System.currentTimeMillis()

    if (codeCacheTag.isNullOrEmpty()) {
      throw IllegalStateException("tag is empty.")
    }

    if (!CacheConfigHolder.isCodeCacheEnabled(hyId)) {
      LogUtil2.logVerboseTagged(
        TAG,
        "getCodeCacheFilesByTag: code cache is disabled which hyId = $hyId"
      )
      throw IllegalStateException("disabled by generate switch.")
    }
    try {
      val packageDir = File(File(codeCacheRoot, codeCacheTag), hyId)

      LogUtil2.logWarningTagged(TAG, "getCodeCacheFilesByTag  packageDir = $packageDir")

      val allJsFiles: Map<String, File?> =
        getAllJsFiles(packageDir, true).map {
          // This has the same stripping rule as stripCachePrefix, but uses the tag that was passed
          // in, so keys match those built for the current tag.
          val relativePath = it.absolutePath.replace(
            "${YodaCodeCache.CODE_CACHE_DIR_NAME}/${codeCacheTag}/${hyId}/",
            ""
          )

          relativePath to it
        }.toMap()

      if (LogOptFlag.logOptFlag != 0) {
        LogUtil2.logDebugTagged(TAG, "getCodeCacheFilesByTag: result size = ${allJsFiles.size}")
      }

      if (AppConfigHolder.instance.isDebugMode() && LogOptFlag.logOptFlag != 0) {
        LogUtil2.logDebugTagged(TAG, "getCodeCacheFilesByTag: cost time ${System.currentTimeMillis() - start} for function")
      }

      return allJsFiles
    } catch (e: Exception) {
      LogUtil2.logErrorWithThrowable(
        TAG,
        e
      )
      throw RuntimeException("getCodeCacheFilesByTag exception ", e)
    }
  }
}
