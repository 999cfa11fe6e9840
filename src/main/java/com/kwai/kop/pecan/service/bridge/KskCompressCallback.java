/*
 * Forwards onComplete to the wrapped ICompressCallback. A null callback is rejected when the
 * wrapper is built rather than at completion.
 */
package com.kwai.kop.pecan.service.bridge;

import com.kwai.kop.pecan.service.ICompressCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class KskCompressCallback implements ICompressCallback {

    /**
     * The only call target, fixed once at construction.
     */
    public final ICompressCallback callback;

    public KskCompressCallback(@NotNull final ICompressCallback compressCallback) {
        Intrinsics.checkNotNullParameter(compressCallback, "compressCallback");
        callback = compressCallback;
    }

    @Override // com.kwai.kop.pecan.service.ICompressCallback
    public void onComplete() {
        callback.onComplete();
    }
}
