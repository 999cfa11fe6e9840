/*
 * Implements KeyValueStore while keeping nothing. Both put methods throw on a null key or value
 * and otherwise discard the pair.
 */
package app.kds;

import app.host.KeyValueStore;
import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpWriter implements KeyValueStore {
    @Override
    public void putString(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Value is checked after key, so a null key is reported first.
        Intrinsics.checkNotNullParameter(value, "value");
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void putStringIfAbsent(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        int flag = LogOptFlag.logOptFlag;
    }
}
