/*
 * Holds the settings of one download: source url, destination, notification, network and retry
 * options, plugin and mode, headers and extras, plus a nested disk-cache description. Most
 * properties have private setters, so callers change them through the few setter methods here,
 * while url, background, networkType, priority, bizName, reason and bizMessage stay publicly
 * writable. The nested annotation classes are source-only markers, and Mode holds the two mode
 * strings.
 */
package com.kwai.middleware.azeroth.download

import java.io.Serializable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class KwaiDownloadRequest {

  var type: String? = null
    private set

  var url: String = ""
  var showNotification: Boolean = false
    private set
  var dir: String = ""
    private set
  var filename: String = ""
    private set
  var title: String = ""
    private set

  private var resumable: Boolean = false
  var allowMobile: Boolean = false
    private set
  var background: Boolean = false

  private var debug = false

  /**
   * retryCount starts at 3 and timeout at -1, and no method in this class changes either.
   */
  var retryCount: Int = 3
    private set

  var timeout: Int = -1
    private set

  var appId: String? = null
    private set

  var pluginPackage: String? = null
    private set

  var headers: Map<String, String>? = null
    private set

  private var tag: String? = null

  private var maxConcurrent: Int = 1

  var downloadMode: String = Mode.MODE_DEFAULT
    private set

  var networkType = "default"

  var extras: MutableMap<String, Serializable>? = null
    private set

  /** Lower runs first among waiting downloads. */
  var priority: Int = 0

  /** The business the download is made for, in the download logs. */
  var bizName: String? = null

  /** Why the download runs: enqueued, at init or ahead of use. */
  var reason: String? = null

  /** What the disk engine keeps with the downloaded package. */
  var bizMessage: KwaiDownloadBizMessage? = null

  fun useYodaPlugin() {
    pluginPackage = "com.kwai.middleware:yoda"
  }

  fun setType(type: String) {
    this.type = type
  }

  fun putHyid(value: Serializable) {
    // extras is created on the first call only, so later calls reuse the same map and a new hyid
    // value replaces the old one under the same key.
    if (extras == null) {
      extras = mutableMapOf()
    }
    extras?.put("hyid", value)
  }

  fun useDynamicYoda() {
    // This is the only place downloadMode changes, and nothing here sets it back to MODE_DEFAULT.
    this.downloadMode = Mode.MODE_DYNAMIC_YODA
  }

  fun setDestination(dir: String, filename: String) {
    this.dir = dir
    this.filename = filename
  }

  /**
   * Where the disk engine caches a downloaded package and how it ranks it against the others.
   */
  class KwaiDownloadBizMessage {
    @JvmField var diskCachePath: String? = null
    @JvmField var diskCacheKey: String? = null
    @JvmField var ftList: Array<String> = arrayOf()
    @JvmField var topNRange: Int = -1
    @JvmField var totalRange: Int = -1
    @JvmField var curRange: Int = -1
    @JvmField var isActivity: Boolean = false
    @JvmField var activityExpireTime: Long = 0
    @JvmField var extraMapInfo: Map<String, String>? = null

    fun setDiskCachePath(path: String?) {
      diskCachePath = path
    }

    fun setDiskCacheKey(key: String?) {
      diskCacheKey = key
    }

    fun setFtList(list: Array<String>) {
      ftList = list
    }

    fun setTopNRange(range: Int) {
      topNRange = range
    }

    fun setTotalRange(range: Int) {
      totalRange = range
    }

    fun setCurRange(range: Int) {
      curRange = range
    }

    fun setIsActivity(activity: Boolean) {
      isActivity = activity
    }

    fun setActivityExpireTime(time: Long) {
      activityExpireTime = time
    }

    fun setExtraMapInfo(info: Map<String, String>?) {
      extraMapInfo = info
    }
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class Tag {
    companion object
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class Mode {
    companion object {
      @Mode const val MODE_DEFAULT = "default"
      @Mode const val MODE_DYNAMIC_YODA = "dynamic_yoda"
    }
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class Scope {
    companion object
  }
}
