/*
 * Three typed get and set pairs (bool, long, string) by key, plus allKeys to list what is stored;
 * unlike SwitchService's getters, these take no default value.
 */
package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The host's key-value store, used by the native loader through KskPreferenceService.
 */
@Keep
public interface PreferenceService {
    @NotNull
    List<String> allKeys();

    boolean getBool(@NotNull String key);

    long getLong(@NotNull String key);

    @NotNull
    String getString(@NotNull String key);

    void setBool(@NotNull String key, boolean value);

    void setLong(@NotNull String key, long value);

    void setString(@NotNull String key, @NotNull String value);
}
