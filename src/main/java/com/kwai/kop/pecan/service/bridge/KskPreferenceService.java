/*
 * Wraps a PreferenceService and forwards each read and write to it, covering keys with boolean,
 * long or String values and a list of all keys. Every method except allKeys first runs
 * Intrinsics.checkNotNullParameter on its key, so a null key fails here before it reaches the
 * wrapped store. Values come back from the delegate unchanged.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kop.pecan.service.PreferenceService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskPreferenceService implements PreferenceService {
    /**
     * Assigned once in the constructor, after its own null check under the name preferenceService.
     */
    public final PreferenceService delegate;

    public KskPreferenceService(@NotNull PreferenceService preferenceService) {
        Intrinsics.checkNotNullParameter(preferenceService, "preferenceService");
        this.delegate = preferenceService;
    }

    @NotNull
    @Override
    public List<String> allKeys() {
        return delegate.allKeys();
    }

    @Override
    public boolean getBool(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return delegate.getBool(key);
    }

    @Override
    public long getLong(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return delegate.getLong(key);
    }

    @NotNull
    @Override
    public String getString(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return delegate.getString(key);
    }

    @Override
    public void setBool(@NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        delegate.setBool(key, value);
    }

    @Override
    public void setLong(@NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        delegate.setLong(key, value);
    }

    @Override
    public void setString(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The value is checked as well because a String can be null, unlike the primitive values
        // taken by setBool and setLong.
        Intrinsics.checkNotNullParameter(value, "value");
        delegate.setString(key, value);
    }
}
