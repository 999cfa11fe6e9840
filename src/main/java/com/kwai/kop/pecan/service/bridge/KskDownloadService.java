/*
 * Wraps a DownloadService and passes each download request, including its ServiceCallback, to the
 * delegate after checking that every object argument is non-null.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import com.kwai.kop.pecan.service.DownloadService;

@Keep
@Metadata
public final class KskDownloadService implements DownloadService {

    public final DownloadService delegate;

    public KskDownloadService(@NotNull DownloadService downloadService) {
        Intrinsics.checkNotNullParameter(downloadService, "downloadService");
        delegate = downloadService;
    }

    @Override // services.DownloadService
    public void download(@NotNull String bizType, @NotNull String assetId, @NotNull List<String> urls, @NotNull String savePath, int timeout, @NotNull Map<String, String> extraInfo, @NotNull ServiceCallback callback) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // This wrapper never calls callback itself; it returns when the delegate's download
        // returns.
        delegate.download(bizType, assetId, urls, savePath, timeout, extraInfo, callback);
    }
}
