package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object PageReportAggregation: () -> Boolean {
    override fun invoke(): Boolean {
        // Config is read on every call; true when unset or unavailable.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("KDSPageReportAggregation", true) ?: true
    }
}
