/*
 * Reads the integer "krnLimitJsExecutor" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object LimitJsExecutor : () -> Int {
    override operator fun invoke(): Int {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // 0 is both the passed default and the result when no config exists.
        return config?.getIntValue("krnLimitJsExecutor", 0) ?: 0
    }
}
