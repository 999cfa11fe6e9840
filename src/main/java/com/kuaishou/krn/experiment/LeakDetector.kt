package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import mock.MockSwitch
import switchconfig.SwitchConfigManager

object LeakDetector: () -> Boolean {
    override fun invoke(): Boolean {
        // While the mock switch is enabled, detection stays off whatever the config says.
        if (MockSwitch.getInstance().isEnabled()) {
            return false
        }
        return findExperiment()
    }

    private fun findExperiment(): Boolean {
        return SwitchConfigManager.getConfig(AppContextHolder.instance)?.getBoolean("kdsEnableLeakDetector", false) ?: false
    }
}
