package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

object RemoveV8LiteDelayNum : () -> Long {
    override fun invoke(): Long {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        // Returns 0L when no config exists, same as the lookup fallback.
        return config?.getLong("krnRemoveV8LiteDelayNum", 0L) ?: 0L
    }
}
