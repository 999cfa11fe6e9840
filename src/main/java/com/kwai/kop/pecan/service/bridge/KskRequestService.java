package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kop.pecan.service.RequestService;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Keep
public final class KskRequestService implements RequestService {
    public final RequestService delegate;

    public KskRequestService(@NotNull RequestService requestService) {
        Intrinsics.checkNotNullParameter(requestService, "requestService");
        this.delegate = requestService;
    }

    /**
     * All four arguments go through Intrinsics.checkNotNullParameter before the call. The callback is handed on untouched,
     * so the reply arrives through the wrapped service.
     */
    @Override
    public void request(@NotNull String path, @NotNull String method, @NotNull Map<String, String> params, @NotNull ServiceCallback callback) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        delegate.request(path, method, params, callback);
    }
}
