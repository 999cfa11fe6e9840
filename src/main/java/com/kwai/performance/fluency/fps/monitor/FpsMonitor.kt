package com.kwai.performance.fluency.fps.monitor

import app.jank.monitor.SceneConfig
import app.jank.monitor.SceneConfigRegistry
import kotlin.random.Random

/**
 * The FPS monitor's scene configs: a scene is monitored once its config is added. Each added
 * config is sampled once, at its sampling rate.
 */
object FpsMonitor {

  @JvmStatic
  fun containsScene(scene: String): Boolean = SceneConfigRegistry.hasScene(scene)

  @JvmStatic
  fun addConfig(config: SceneConfig) {
    SceneConfigRegistry.register(config) { rate -> Random.nextDouble() < rate }
  }

  /** Whether frames are logged for debugging; off. */
  fun enableDebugLog(): Boolean = false
}
