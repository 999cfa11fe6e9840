package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import gl2.l0_2;

import hostservice.StatService;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskStatService implements StatService {
    public final StatService delegate;

    public KskStatService(@NotNull StatService statService) {
        l0_2.p(statService, "statService");
        this.delegate = statService;
    }

    /**
     * Key and value both go through l0_2.p before the report is forwarded.
     */
    @Override
    public void reportStat(@NotNull String key, @NotNull String value) {
        l0_2.p(key, "key");
        l0_2.p(value, "value");
        delegate.reportStat(key, value);
    }
}
