/*
 * Puts preload checks behind a debug switch: isPreloadEnabled answers false while
 * DebugPreferenceHolder reports disabled, and only otherwise asks the wrapped PreloadService.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kop.pecan.service.PreloadService;

import org.jetbrains.annotations.NotNull;

import app.pelrara.DebugPreferenceHolder;

@Keep
public final class KskPreloadService implements PreloadService {
    public final PreloadService preloadService;

    public KskPreloadService(@NotNull PreloadService preloadService) {
        Intrinsics.checkNotNullParameter(preloadService, "preloadService");
        this.preloadService = preloadService;
    }

    @Override
    public boolean isPreloadEnabled(int preloadName) {
        // The debug check runs first, so the wrapped service is not asked at all while the switch
        // is off.
        if (!DebugPreferenceHolder.Companion.getInstance().isEnabled()) {
            return false;
        }
        return preloadService.isPreloadEnabled(preloadName);
    }
}
