/*
 * Receives the outcome of a request as a response string and an error, either of which may be
 * null.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;

import org.jetbrains.annotations.Nullable;

@Keep
public interface ServiceCallback {
    void onCompleted(@Nullable String response, @Nullable KskError error);
}
