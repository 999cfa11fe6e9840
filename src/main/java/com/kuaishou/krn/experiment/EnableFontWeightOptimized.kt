/*
 * Reads the flag named in the doc comment on every call, passing true with the key and returning
 * true when getConfig yields null, so it is on unless configured off.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

/**
 * 字重展示优化，动态服务的参数名为 KrnEnableFontWeightOptimized
 *
 */
object EnableFontWeightOptimized : () -> Boolean {

    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "KrnEnableFontWeightOptimized",
            true
        ) ?: true
    }

}
