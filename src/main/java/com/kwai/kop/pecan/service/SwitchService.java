package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * The host's switch config, read by the native loader through KskSwitchService. Each getter
 * returns defaultValue when the key has no value.
 */
@Keep
public interface SwitchService {
    boolean getBool(@NotNull String key, boolean defaultValue);

    long getLong(@NotNull String key, long defaultValue);

    @NotNull
    String getString(@NotNull String key, @NotNull String defaultValue);
}
