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

  /**
   * Holds one of the Mode constants and is changed only by useDynamicYoda.
   */
  var downloadMode: String = Mode.MODE_DEFAULT
    private set

  var networkType = "default"

  var extras: MutableMap<String, Serializable>? = null
    private set

  fun useYodaPlugin() {
    pluginPackage = "com.kwai.middleware:yoda"
  }

  fun setType(type: String) {
    this.type = type
  }

  /**
   * extras stays null until the first put; calling again replaces the earlier "hyid" value.
   */
  fun putHyid(value: Serializable) {
    if (extras == null) {
      extras = mutableMapOf()
    }
    extras?.put("hyid", value)
  }

  fun useDynamicYoda() {
    this.downloadMode = Mode.MODE_DYNAMIC_YODA
  }

  /**
   * Both parts are always set together; the defaults are empty strings.
   */
  fun setDestination(dir: String, filename: String) {
    this.dir = dir
    this.filename = filename
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class Tag {
    companion object
  }

  /**
   * Source retention means Mode only marks allowed values at compile time and is absent at
   * runtime.
   */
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
