/*
 * Reads the boolean flag KRNReportT1ByBusinessKey on each call, defaulting to true when config is
 * unavailable.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ReportT1ByBusinessKey: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("KRNReportT1ByBusinessKey", true) ?: true
    }
}
