/*
 * Reads the boolean flag krnEnableAsyncSnapshot on each call; it defaults to false, so the feature
 * stays off without config.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

/**
 * 异步快照创建
 */
object AsyncSnapshot : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("krnEnableAsyncSnapshot", false) ?: false
    }
}
