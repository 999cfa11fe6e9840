package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.Config
import provider.ConfigProvider

/**
 * Re-fetched on every invoke; returns true when no config is available.
 */
object MoveResumedFlagPositionFlag : () -> Boolean {
    override fun invoke(): Boolean {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        return config?.getBoolean("krnMoveResumedFlagPosition", true) ?: true
    }
}
