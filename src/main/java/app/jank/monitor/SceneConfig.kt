/*
 * Holds one scene's monitoring settings, filled from JSON by Gson under the SerializedName keys.
 * Because enabled is Transient, Gson skips it, so it keeps its default false until code sets it.
 * equals and hashCode use the same set of fields, so equal configs always hash alike.
 */
package app.jank.monitor

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

class SceneConfig {
  @SerializedName("scene")
  var scene = ""
  @SerializedName("samplingRate")
  var samplingRate = 1.0
  @SerializedName("source")
  var source = "default"
  @SerializedName("stackSampleRate")
  var stackSampleRate = 0.2
  @Transient
  public var enabled = false
  @SerializedName("monitorTime")
  var monitorTime: Long = 60
  @SerializedName("plugin")
  var plugin = mutableMapOf<String,Boolean>()
  @SerializedName("upload")
  var upload = true
    
  /**
   * Values under 1000 are taken as seconds and scaled; larger ones pass through as milliseconds.
   * The default 60 gives 60000, while 1500 stays 1500.
   */
  fun getMonitorTimeMillis(): Long {
    return if (monitorTime < 1000) monitorTime * 1000L else monitorTime
  }

  /**
   * The text leaves out enabled, source and upload, so two configs can print the same yet differ.
   */
  override fun toString(): String {
    return "SceneConfig{" +
        "scene=" + scene +
        ", samplingRate=" + samplingRate +
        ", stackSampleRate=" + stackSampleRate +
        ", monitorTime=" + monitorTime +
        ", plugin=" + plugin +
        '}'
  }

  /**
   * Every field except source is compared, including the transient enabled flag.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SceneConfig

    if (scene != other.scene) return false
    if (samplingRate != other.samplingRate) return false
    if (stackSampleRate != other.stackSampleRate) return false
    if (enabled != other.enabled) return false
    if (monitorTime != other.monitorTime) return false
    if (plugin != other.plugin) return false
    if (upload != other.upload) return false

    return true
  }

  override fun hashCode(): Int {
    var result = scene.hashCode()
    result = 31 * result + samplingRate.hashCode()
    result = 31 * result + stackSampleRate.hashCode()
    result = 31 * result + enabled.hashCode()
    result = 31 * result + monitorTime.hashCode()
    result = 31 * result + plugin.hashCode()
    result = 31 * result + upload.hashCode()
    return result
  }
}
