package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object ColdLaunchOptimizeV8Lite: () -> Boolean {
    override fun invoke(): Boolean {
        // Enabled by default; a missing config also yields true.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("krnColdLaunchOptimizeV8Lite", true) ?: true
    }
}
