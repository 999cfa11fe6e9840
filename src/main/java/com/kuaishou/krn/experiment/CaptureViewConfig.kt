/*
 * Reads "krnCVConfigOnTextCut" as a CaptureViewConfigItem and uses
 * ns.CaptureViewConfigs.getDefault() when no value is available.
 */
package com.kuaishou.krn.experiment

import config.ConfigProviders
import app.context.AppContextHolder
import ns.CaptureViewConfigItem
import com.kwai.sdk.switchconfig.SwitchConfig

object CaptureViewConfig : () -> CaptureViewConfigItem {
    override operator fun invoke(): CaptureViewConfigItem {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.appContext)
        var configItem = config?.getValue("krnCVConfigOnTextCut",
            object : com.google.gson.reflect.TypeToken<CaptureViewConfigItem>() {}.type,
            ns.CaptureViewConfigs.getDefault()
        )
        // Covers both a missing config and a null value, so the result is never null.
        if (configItem == null) {
            configItem = ns.CaptureViewConfigs.getDefault()
        }
        return configItem
    }
}
