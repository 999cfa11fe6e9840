package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object CodeCacheConfigByBundleFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // False unless config supplies true; null config returns false.
        return config?.getBoolean("kdsEnableCodeCacheConfigByBundle", false) ?: false
    }
}
