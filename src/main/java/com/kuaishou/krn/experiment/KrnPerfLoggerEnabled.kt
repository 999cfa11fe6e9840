/*
 * Reads the boolean "krnEnableKrnPerfLogger" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object KrnPerfLoggerEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // False is both the passed default and the result when no config exists.
        return config?.getBoolean("krnEnableKrnPerfLogger", false) ?: false
    }
}
