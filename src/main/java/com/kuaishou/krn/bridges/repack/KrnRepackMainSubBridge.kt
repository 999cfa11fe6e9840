/*
 * Exposes a React Native native module that JavaScript calls to load split script chunks.
 * loadScript rejects at once when the mock switch is on. Otherwise, with developer support on, it
 * downloads the script from the config's url into the cache directory and evaluates it. Without
 * developer support, it fetches the sub bundle by bundleId, bundleVersion and subName, evaluates
 * the chunk file named after the script id, tracks the loading state and reports the outcome.
 * invalidateScripts and prefetchScript only log their arguments.
 */
package com.kuaishou.krn.bridges.repack

import bundle.SubBundleIds
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.kuaishou.krn.base.KrnBridge
import com.kuaishou.krn.context.KrnContextUtils
import download.DownloadListener
import download.DownloadParams
import io.reactivex.internal.operators.single.SingleCreate
import java.io.File
import java.util.UUID
import logging.Logger
import mock.MockSwitch
import module.NativeModuleInfo
import io.reactivex.Single
import report.ReportLogger
import request.BundleRequests
import result.LoadResultModel
import app.context.AppContextHolder
import runtime.RuntimeHolder
import io.reactivex.plugins.RxJavaPlugins

@NativeModuleInfo(name = "ScriptManager")
class KrnRepackMainSubBridge(reactContext: ReactApplicationContext) :
    KrnBridge(reactContext) {

  override fun getName(): String {
    return "ScriptManager"
  }

  /**
   * Only logs the given script ids.
   *
   * @param scriptIds /
   * @param promise /
   */
  @ReactMethod
  fun invalidateScripts(
    scriptIds: ReadableArray,
    promise: Promise
  ) {
    // The array is converted to a list before it is serialized for the log line.
    Logger.info(null, "invalidateScripts: config=" + mGson.m(scriptIds.toArrayList()), null)
  }

  /**
   * Load a script. In developer mode it is downloaded from "url", otherwise the
   * local sub bundle is loaded.
   *
   * @param scriptId:    /
   * @param configMap "url": downloadable script url in string
   * "bundleId": string
   * "bundleVersion": int
   * "subName": string
   * @param promise: resolves on loading finished; reject on failure
   */
  @ReactMethod
  fun loadScript(
    scriptId: String,
    configMap: ReadableMap,
    promise: Promise
  ) {
    // The full config is logged before any branch, so every call is recorded, including mocked
    // ones.
    Logger.info(null, "loadScript: id=" + scriptId + ", config=" + mGson.m(configMap.toHashMap()), null)
    // With the mock switch on, no download or fetch happens. The rejection message carries url and
    // subName, and an absent key shows as empty text.
    if (MockSwitch.getInstance().isEnabled()) {
      promise.reject(
          "0", "require sub asset failed [mock]! url=" + (configMap.getString("url") ?: "")
              + ", subName=" + (configMap.getString("subName") ?: "")
      )
      return
    }
    // Developer support decides the source: a remote url in dev mode, otherwise the locally
    // fetched sub bundle.
    if (reactApplicationContext.catalystInstance.useDeveloperSupport()) {
      loadScriptInDevMode(configMap.getString("url") ?: "", promise)
    } else {
      loadScriptInternal(scriptId, configMap, promise)
    }
  }

  /**
   * The promise resolves with null only after the downloaded file has been evaluated through the
   * catalyst instance. The second block rejects it with whatever throwable it receives.
   */
  private fun loadScriptInDevMode(url: String, promise: Promise) {
    download(url)
        .n({ file ->
          reactApplicationContext.catalystInstance
              .loadScriptFromFile(file.absolutePath, file.name, false)
          promise.resolve(null)
        }, { e -> promise.reject(e) })
  }

  private fun download(url: String): Single<File> {
    val cacheDir = AppContextHolder.getContext().cacheDir
    // A random UUID names the file, so each dev-mode load writes a new file in the cache directory
    // instead of overwriting an earlier one.
    val fileName: String = UUID.randomUUID().toString()
    val downloadParams = DownloadParams(
        url, cacheDir.absolutePath, fileName, RuntimeHolder.getInstance().getConfig().getDownloadOption()
    )
    // The Single completes through onSuccess, error or cancel; progress and start emit
    // nothing.
    return RxJavaPlugins.onAssembly(SingleCreate<File> { emitter ->
      RuntimeHolder.getInstance().getConfig()
          .getDownloader()
          .download(downloadParams, object : DownloadListener {
            override fun onProgress(
              downloaded: Long,
              total: Long
            ) {
            }

            override fun onSuccess(file: File) {
              Logger.info(
                  null,
                  "loadScript success: " + file.absolutePath,
                  null
              )
              emitter.onSuccess(file)
            }

            override fun onCancel() {
              // Cancellation becomes an error, so subscribers see a failure instead of a Single
              // that never completes.
              emitter.onError(RuntimeException("download cancelled"))
            }
            override fun error(e: Throwable) {
              Logger.error(null, "loadScript failed", e)
              emitter.onError(e)
            }

            override fun start() {}
          })
    })
  }

  /**
   * Builds the sub bundle source url and reports start, ready and failure to the context's loading
   * state tracker when there is one. Every outcome is logged through logLoadResult, with the error
   * on failure or null on success.
   */
  private fun loadScriptInternal(
    id: String,
    configuration: ReadableMap,
    promise: Promise
  ) {
    // The getString results are forced with !!, so a config missing bundleId or subName throws
    // NullPointerException before any loading starts.
    val bundleId = configuration.getString("bundleId")!!
    val bundleVersion = configuration.getInt("bundleVersion")
    val subName = configuration.getString("subName")!!
    val bundleUrl = SubBundleIds.buildSourceUrl(
        bundleId, bundleVersion.toString(), subName, true
    )
    val krnContext = KrnContextUtils.getKrnContext(reactApplicationContext)
    val loadingStateTrack = krnContext?.getLoadingStateTrack()
    loadingStateTrack?.onSubBundleLoadStart(bundleUrl, subName, id)
    // This is assigned in the first block and read with !! in the success block, which relies on
    // the first block having run.
    var subBundleFile: File? = null
    BundleRequests.fetchSubBundle(
        "rt",
        bundleId, bundleVersion, subName
    ).g { bundleDir ->
      subBundleFile = File(bundleDir.getDirectory(), id + ".tex")
      if (subBundleFile!!.isFile) {
      } else {
        throw RuntimeException("sub bundle is not file")
      }
      loadingStateTrack?.onSubBundleReady(bundleUrl)
    }.n({ bundleDir ->
      reactApplicationContext.catalystInstance
          .loadScriptFromFile(subBundleFile!!.absolutePath, bundleUrl, false)
      promise.resolve(null)
      logLoadResult(
          LoadResultModel(
              bundleId, bundleVersion, subName, id, null
          )
      )
    }, { e ->
      promise.reject(e)
      // e.message may be null, and it is passed to the tracker as it is.
      loadingStateTrack?.onSubBundleLoadFail(bundleUrl, e.message)
      logLoadResult(
          LoadResultModel(bundleId, bundleVersion, subName, id, e)
      )
    }
    )
  }

  private fun logLoadResult(loadResultModel: LoadResultModel) {
    // Every sub bundle load result, success or failure, goes out under the
    // krn_sub_page_load_result key.
    ReportLogger.log(loadResultModel, "krn_sub_page_load_result")
  }

  /**
   * Only logs the request.
   *
   * @param scriptId
   * @param configMap
   * @param promise
   */
  @ReactMethod
  fun prefetchScript(
    scriptId: String,
    configMap: ReadableMap,
    promise: Promise
  ) {
    // The id and the serialized config are logged, and nothing is fetched.
    Logger.info(null, "prefetchScript: id=" + scriptId + ", config=" + mGson.m(configMap.toHashMap()), null)
  }
}
