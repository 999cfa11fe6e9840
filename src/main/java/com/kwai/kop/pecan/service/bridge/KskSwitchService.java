/*
 * Reads boolean, long or String switch values from a wrapped SwitchService and passes along the
 * caller's default, so the delegate decides when that default applies.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kop.pecan.service.SwitchService;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskSwitchService implements SwitchService {
    public final SwitchService delegate;

    public KskSwitchService(@NotNull SwitchService switchService) {
        Intrinsics.checkNotNullParameter(switchService, "switchService");
        this.delegate = switchService;
    }

    @Override
    public boolean getBool(@NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A primitive default can't be null, so only the key is checked before forwarding.
        return delegate.getBool(key, defaultValue);
    }

    @Override
    public long getLong(@NotNull String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return delegate.getLong(key, defaultValue);
    }

    @NotNull
    @Override
    public String getString(@NotNull String key, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The String default is checked too, so a null defaultValue fails here rather than in the
        // delegate; the delegate's result comes back unchanged.
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return delegate.getString(key, defaultValue);
    }
}
