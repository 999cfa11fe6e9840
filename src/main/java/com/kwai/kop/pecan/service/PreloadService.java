package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

/**
 * The host's preload switch, asked by the native loader through KskPreloadService for each
 * preload name.
 */
@Keep
public interface PreloadService {
    boolean isPreloadEnabled(int preloadName);
}
