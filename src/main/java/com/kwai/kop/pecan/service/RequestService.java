package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.service.bridge.ServiceCallback;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The host's network request, made for the native loader through KskRequestService. The
 * response or error goes to callback.
 */
@Keep
public interface RequestService {
    void request(@NotNull String path, @NotNull String method, @NotNull Map<String, String> params,
            @NotNull ServiceCallback callback);
}
