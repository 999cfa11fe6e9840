/*
 * Loads the "kds_solnetec_detect_config" object from the switch config and falls back to a newly
 * constructed SolneTecDetectConfig when nothing comes back. It logs the chosen value on every
 * call, so each read leaves a trace.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import com.kwai.sdk.switchconfig.SwitchConfig
import logging.Logger
import config.ConfigProviders
import solnetec.SolneTecDetectConfig

object KdsSolneTecDetectConfig : () -> SolneTecDetectConfig {
    override fun invoke(): SolneTecDetectConfig {
        val config: SwitchConfig? = ConfigProviders.getConfig(AppContextHolder.context)
        // The anonymous TypeToken subclass keeps the full target type at runtime, so it can be
        // handed to getValue as a Type.
        val value: SolneTecDetectConfig? = config?.getValue<SolneTecDetectConfig>(
            "kds_solnetec_detect_config",
            object : TypeToken<SolneTecDetectConfig?>() {}.type,
            SolneTecDetectConfig()
        )
        val result = value ?: SolneTecDetectConfig()
        // The log line covers both cases: it shows the stored value or the freshly built default.
        Logger.log(null, "key=kds_solnetec_detect_config, value=$result", null)
        return result
    }
}
