/*
 * Reads the boolean "useKrnViewFromRootTag" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object UseKrnViewFromRootTag : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // True is both the passed default and the result when no config exists.
        return config?.getBoolean("useKrnViewFromRootTag", true) ?: true
    }
}
