/*
 * Reads the long "KdsPreloadDelayTimeMs" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object PreloadDelayTimeMs : () -> Long {
    override operator fun invoke(): Long {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // 2000 is both the passed default and the result when no config exists.
        return config?.getLongValue("KdsPreloadDelayTimeMs", 2000L) ?: 2000L
    }
}
