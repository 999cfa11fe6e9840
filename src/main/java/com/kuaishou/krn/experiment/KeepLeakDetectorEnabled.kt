/*
 * Reads the boolean "krn_enable_keep_leak_detector" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object KeepLeakDetectorEnabled : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // False is both the passed default and the result when no config exists.
        return config?.getBoolean("krn_enable_keep_leak_detector", false) ?: false
    }
}
