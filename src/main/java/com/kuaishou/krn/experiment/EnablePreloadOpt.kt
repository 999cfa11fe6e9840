/*
 * Reads KdsEnablePreloadOpt on every call, passing true with the key and returning true when
 * getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnablePreloadOpt : () -> Boolean {

  override fun invoke(): Boolean {
    return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean("KdsEnablePreloadOpt", true)
      ?: true
  }

}
