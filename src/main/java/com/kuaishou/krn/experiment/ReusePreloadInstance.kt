package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object ReusePreloadInstance : () -> Boolean {
    override fun invoke(): Boolean {
        // Defaults to true when the key or the config is missing.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("reusePreloadInstance", true) ?: true
    }
}
