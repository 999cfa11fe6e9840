package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * The host's stat reporter, handed to the native loader through KskStatService.
 */
@Keep
public interface StatService {
    void reportStat(@NotNull String key, @NotNull String value);
}
