package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object ReportCaughtException: () -> Boolean {
    override fun invoke(): Boolean {
        // Off by default; a missing config also yields false.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("kdsEnableReportCaughtException", false) ?: false
    }
}
