/*
 * Reads KdsMaxCodeCacheStorageSize, using 60 when getConfig yields null, and multiplies it by 1024
 * twice; for example, 60 becomes 62914560.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

/**
 * 配置单位为 MB，返回字节数
 */
object MaxCodeCacheStorageSize: () -> Int {

    override fun invoke(): Int {
        val maxCodeCacheStorageSize = (ConfigProviders.getConfig(AppContextHolder.appContext)?.getIntValue(
            "KdsMaxCodeCacheStorageSize", 60
        ) ?: 60)
        return maxCodeCacheStorageSize * 1024 * 1024
    }

}
