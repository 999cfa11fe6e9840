package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * The host's log, handed to the native loader through KskLogService.
 */
@Keep
public interface LogService {
    void log(int level, @NotNull String message);
}
