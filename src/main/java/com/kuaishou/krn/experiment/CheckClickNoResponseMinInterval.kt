/*
 * Reads the integer "checkClickNoResponseMinInterval" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object CheckClickNoResponseMinInterval : () -> Int {
    override operator fun invoke(): Int {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // 2 is both the passed default and the result when no config exists.
        return config?.getIntValue("checkClickNoResponseMinInterval", 2) ?: 2
    }
}
