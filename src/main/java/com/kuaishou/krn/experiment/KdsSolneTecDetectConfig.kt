package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import config.Config
import logging.Logger
import provider.ConfigProvider
import solnetec.SolneTecDetectConfig

object KdsSolneTecDetectConfig : () -> SolneTecDetectConfig {
    override fun invoke(): SolneTecDetectConfig {
        val config: Config? = ConfigProvider.getConfig(AppContextHolder.context)
        val value: SolneTecDetectConfig? = config?.getObject<SolneTecDetectConfig>(
            "kds_solnetec_detect_config",
            object : TypeToken<SolneTecDetectConfig?>() {}.type,
            SolneTecDetectConfig()
        )
        // Never returns null: a fresh default instance replaces a missing config or null result.
        val result = value ?: SolneTecDetectConfig()
        // Logs the resolved value on every invoke, not only on change.
        Logger.log(null, "key=kds_solnetec_detect_config, value=$result", null)
        return result
    }
}
