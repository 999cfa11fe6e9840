/*
 * Reads the boolean flag krnEnableHandleJsExceptionsWithNewJudgement on each call, defaulting to
 * true when config is unavailable or lacks it.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

object HandleJsExceptionsWithNewJudgement: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("krnEnableHandleJsExceptionsWithNewJudgement", true) ?: true
    }
}
