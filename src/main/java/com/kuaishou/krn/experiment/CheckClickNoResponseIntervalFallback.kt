/*
 * Reads the same key as CheckClickNoResponseInterval, but with a default of 5 instead of 600.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object CheckClickNoResponseIntervalFallback : () -> Int {
    override operator fun invoke(): Int {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // 5 is also returned when no config exists.
        return config?.getIntValue("checkClickNoResponseInterval", 5) ?: 5
    }
}
