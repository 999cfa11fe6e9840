package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import switchconfig.SwitchConfigManager

object HandleJsExceptionsWithNewJudgement: () -> Boolean {
    override fun invoke(): Boolean {
        // Defaults to true, including when getConfig returns null.
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("krnEnableHandleJsExceptionsWithNewJudgement", true) ?: true
    }
}
