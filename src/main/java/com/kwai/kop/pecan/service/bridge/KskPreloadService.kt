/*
 * Answers preload checks for a wrapped PreloadService: while the PreloadConfig switch is off,
 * every preload type gets false without asking the wrapped service.
 */
package com.kwai.kop.pecan.service.bridge

import config.PreloadConfig

import androidx.annotation.Keep

import services.PreloadService

@Keep
class KskPreloadService(
    private val preloadService: PreloadService
): PreloadService {

    override fun isPreloadEnabled(preloadType: Int): Boolean {
        // the global switch overrides the wrapped service
        if (!PreloadConfig.getInstance().isEnabled()) {
            return false
        }
        return preloadService.isPreloadEnabled(preloadType)
    }

}
