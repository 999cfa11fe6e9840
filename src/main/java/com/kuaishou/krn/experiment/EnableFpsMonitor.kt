/*
 * Returns true if the KdsEnableFpsMonitor flag is on; otherwise shouldMonitorFps, then
 * shouldSampleFps, are checked in order until one returns true.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableFpsMonitor: () -> Boolean {
  override fun invoke(): Boolean {
    return (ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
      "KdsEnableFpsMonitor",
      false
    ) ?: false) || shouldMonitorFps() || shouldSampleFps()
  }
}
