package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object BackgroundDecorViewFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Enabled by default; a null config also yields true.
        return config?.getBoolean("KdsEnableBackgroundDecorView", true) ?: true
    }
}
