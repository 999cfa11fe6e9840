/*
 * Reads the float setting KrnApiSuccessLogRatio on each call, returning 0.1 when the config is
 * absent or lacks it.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object ApiSuccessLogRatio: () -> Float {
    override fun invoke(): Float {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getValue<Float>("KrnApiSuccessLogRatio", Float::class.java, 0.1f) ?: 0.1f
    }
}
