package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kop.pecan.service.LogService;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskLogService implements LogService {
    public final LogService delegate;

    public KskLogService(@NotNull LogService logService) {
        Intrinsics.checkNotNullParameter(logService, "logService");
        this.delegate = logService;
    }

    /**
     * The level is forwarded as given, with no range check. Only the message goes through Intrinsics.checkNotNullParameter.
     */
    @Override
    public void log(int level, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        delegate.log(level, message);
    }
}
