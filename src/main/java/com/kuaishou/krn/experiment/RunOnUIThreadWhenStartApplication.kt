/*
 * Reads the flag named in the comment below on every call, passing false with the key and
 * returning false when getConfig yields null, so it stays off unless configured.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

// 动态服务的参数名为 krnRunOnUIThreadWhenStartApplication
object RunOnUIThreadWhenStartApplication : () -> Boolean {

    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
            "krnRunOnUIThreadWhenStartApplication",
            false
        ) ?: false
    }

}
