/*
 * Reads kdsEnableClearBitmapMemoryCaches on every call, passing false with the key and returning
 * false when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableClearBitmapMemoryCaches : () -> Boolean {
  override fun invoke(): Boolean {
    return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
      "kdsEnableClearBitmapMemoryCaches",
      false
    ) ?: false
  }
}
