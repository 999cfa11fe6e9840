/*
 * Hands sub-asset load results, either an error or a KskSubAsset, to a wrapped ILoadSubCallback
 * and keeps no state beyond that delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.kop.pecan.service.ILoadSubCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Same pass-through wrapper as KskLoadCallback, for sub-assets. Both callbacks run Intrinsics.checkNotNullParameter on their
 * argument and then forward it.
 */
@Keep
public final class KskLoadSubCallback implements ILoadSubCallback {
    /**
     * Final, and non-null once built, because the constructor checks the argument before storing
     * it.
     */
    public final ILoadSubCallback delegate;

    public KskLoadSubCallback(@NotNull ILoadSubCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate = callback;
    }

    @Override
    public void onError(@NotNull KskError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onError(error);
    }

    @Override
    public void onSuccess(@NotNull KskSubAsset subAsset) {
        // A null subAsset stops here, so the delegate's onSuccess never receives null.
        Intrinsics.checkNotNullParameter(subAsset, "subAsset");
        delegate.onSuccess(subAsset);
    }
}
