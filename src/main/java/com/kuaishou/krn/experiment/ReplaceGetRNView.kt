package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object ReplaceGetRNView : () -> Boolean {
    override fun invoke(): Boolean {
        // Enabled unless the key is explicitly set to false.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("krnEnableReplaceGetRNView", true) ?: true
    }
}
