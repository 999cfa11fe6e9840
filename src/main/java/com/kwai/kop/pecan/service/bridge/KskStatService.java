/*
 * Forwards stat reports to a wrapped StatService unchanged, keeping no state beyond the delegate
 * and adding no filtering or batching.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kop.pecan.service.StatService;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskStatService implements StatService {
    /**
     * Set once from the constructor argument, which is null-checked first under the name
     * statService.
     */
    public final StatService delegate;

    public KskStatService(@NotNull StatService statService) {
        Intrinsics.checkNotNullParameter(statService, "statService");
        this.delegate = statService;
    }

    /**
     * Key and value both go through Intrinsics.checkNotNullParameter before the report is forwarded.
     */
    @Override
    public void reportStat(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        delegate.reportStat(key, value);
    }
}
