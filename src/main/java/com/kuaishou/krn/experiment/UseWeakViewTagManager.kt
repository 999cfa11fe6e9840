/*
 * Reads the boolean "krn_use_weak_view_tag_manager" on each call.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import com.kwai.sdk.switchconfig.SwitchConfig

object UseWeakViewTagManager : () -> Boolean {
    override operator fun invoke(): Boolean {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        // True is both the passed default and the result when no config exists.
        return config?.getBoolean("krn_use_weak_view_tag_manager", true) ?: true
    }
}
