/*
 * Reads the boolean "krnLaunchLogNeedStatistics" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object LaunchLogNeedStatistics : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // False is both the passed default and the result when no config exists.
        return config?.getBoolean("krnLaunchLogNeedStatistics", false) ?: false
    }
}
