/*
 * Same flow as the UDE listener, for the "yoda_V2_incremental_config" key: a matching change is
 * logged and a non-null value is merged into the held config by updateWith, after a cast done for
 * every key.
 */
package com.kwai.yoda.helper

import logger.YodaLogger
import switchconfig.SwitchChangeObserver
import switchmodel.ObservableSwitch

class V2ConfigListener(
    private val v2IncrementalConfig: ObservableSwitch<*>,
    private val defaultConfig: ObservableSwitch<*>?
) : SwitchChangeObserver {

    private val key: String = "yoda_V2_incremental_config"

    override fun onChanged(key: String, value: Any?) {
        val config = value as ObservableSwitch<*>?
        if (key == this.key) {
            YodaLogger.i("YodaSwitchHelper","switch: $key onChanged")
            if (config != null) {
                v2IncrementalConfig.updateWith(config)
            }
        }
    }
}
