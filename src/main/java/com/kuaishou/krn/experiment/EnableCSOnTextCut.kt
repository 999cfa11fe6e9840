/*
 * Reads the KrnEnableCSOnTextCut boolean on every call, passing false with the key and returning
 * false without a config.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object EnableCSOnTextCut : () -> Boolean {
  override fun invoke(): Boolean {
    return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
      "KrnEnableCSOnTextCut",
      false
    ) ?: false
  }
}
