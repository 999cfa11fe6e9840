/*
 * Reads the integer "checkClickNoResponseInterval" from the switch config on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object CheckClickNoResponseInterval : () -> Int {
    override operator fun invoke(): Int {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // 600 is both the passed default and the result when no config exists.
        return config?.getIntValue("checkClickNoResponseInterval", 600) ?: 600
    }
}
