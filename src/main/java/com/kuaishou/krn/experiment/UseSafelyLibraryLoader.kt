/*
 * Reads the boolean "krnEnableUseSafelyLibraryLoader" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object UseSafelyLibraryLoader : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // True is both the passed default and the result when no config exists.
        return config?.getBoolean("krnEnableUseSafelyLibraryLoader", true) ?: true
    }
}
