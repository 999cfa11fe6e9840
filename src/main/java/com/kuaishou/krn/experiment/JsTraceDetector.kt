package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object JsTraceDetector: () -> Boolean {
    override fun invoke(): Boolean {
        // Off by default; only an explicit true enables it.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("KRNEnableJSTraceDetector", false) ?: false
    }
}
