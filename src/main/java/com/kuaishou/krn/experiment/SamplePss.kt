package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object SamplePss: () -> Boolean {
    override fun invoke(): Boolean {
        // Off by default; only an explicit true enables it.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("kdsEnableSamplePSS", false) ?: false
    }
}
