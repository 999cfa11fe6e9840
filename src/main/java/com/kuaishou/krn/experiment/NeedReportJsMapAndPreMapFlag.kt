package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object NeedReportJsMapAndPreMapFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Reporting defaults to true; a null config also returns true.
        return config?.getBoolean("krnNeedReportJsMapAndPreMap", true) ?: true
    }
}
