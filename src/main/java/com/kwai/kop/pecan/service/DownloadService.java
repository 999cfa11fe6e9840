package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.service.bridge.ServiceCallback;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The host's downloader, used by the native loader through KskDownloadService. The result
 * goes to callback.
 */
@Keep
public interface DownloadService {
    void download(@NotNull String bizType, @NotNull String assetId, @NotNull List<String> urls,
            @NotNull String savePath, int timeout, @NotNull Map<String, String> extraInfo,
            @NotNull ServiceCallback callback);
}
