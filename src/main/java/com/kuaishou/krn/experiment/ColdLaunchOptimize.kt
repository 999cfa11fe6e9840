/*
 * Reads the krnColdLaunchOptimize230414 boolean on every call, passing true with the key and
 * returning true without a config.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ColdLaunchOptimize : () -> Boolean {

  override fun invoke(): Boolean {
    return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
      "krnColdLaunchOptimize230414",
      true
    ) ?: true
  }

}
