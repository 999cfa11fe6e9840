/*
 * Reads the TextFixConfig stored under krnEnableTextInputFixed, substituting a default-constructed
 * TextFixConfig when the config or key is missing, and logs the result on every call.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import com.google.gson.reflect.TypeToken
import logging.Logger
import config.ConfigProviders
import textfix.TextFixConfig

object TextInputFixConfig: () -> TextFixConfig {
    override fun invoke(): TextFixConfig {
        val key = "krnEnableTextInputFixed"
        val configValue = ConfigProviders.getConfig(AppContextHolder.instance)?.let {
            it.getValue<TextFixConfig>(
                key,
                object : TypeToken<TextFixConfig>() {}.type,
                TextFixConfig()
            )
        } ?: TextFixConfig()
        // Emits one Logger.e line per call recording the resolved value.
        Logger.e(null, "key=$key value=$configValue", null)
        return configValue
    }
}
