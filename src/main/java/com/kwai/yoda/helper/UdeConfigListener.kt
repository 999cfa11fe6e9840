/*
 * Receives switch changes and, only for the "yoda_UDE_config" key, logs them and merges a non-null
 * value into the held UdeConfig via updateWith; the value is cast before the key check.
 */
package com.kwai.yoda.helper

import logger.YodaLogger
import switchconfig.SwitchChangeObserver
import switchmodel.ObservableSwitch
import switchmodel.UdeConfig

class UdeConfigListener(
    private val udeConfig: UdeConfig,
    private val defaultConfig: ObservableSwitch<*>?
) : SwitchChangeObserver {

  private val key: String = "yoda_UDE_config"

  override fun onChanged(key: String, value: Any?) {
    val config = value as ObservableSwitch<*>?
    if (key == this.key) {
      YodaLogger.i("YodaSwitchHelper","switch: $key onChanged")
      if (config != null) {
        udeConfig.updateWith(config)
      }
    }
  }
}
