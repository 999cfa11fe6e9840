/*
 * An enabled MockSwitch forces false before any config lookup; otherwise the flag
 * kdsEnableLeakDetector decides, defaulting to false.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import mock.MockSwitch
import config.ConfigProviders

object LeakDetector: () -> Boolean {
    override fun invoke(): Boolean {
        // Checked first so that mocking overrides any configured value.
        if (MockSwitch.getInstance().isEnabled()) {
            return false
        }
        return findExperiment()
    }

    private fun findExperiment(): Boolean {
        return ConfigProviders.getConfig(AppContextHolder.instance)?.getBoolean("kdsEnableLeakDetector", false) ?: false
    }
}
