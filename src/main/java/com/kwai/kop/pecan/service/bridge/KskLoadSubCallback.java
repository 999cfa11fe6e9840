package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.kop.pecan.service.ILoadSubCallback;

import gl2.l0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Same pass-through wrapper as KskLoadCallback, for sub-assets. Both callbacks run l0_2.p on their
 * argument and then forward it.
 */
@Keep
public final class KskLoadSubCallback implements ILoadSubCallback {
    public final ILoadSubCallback delegate;

    public KskLoadSubCallback(@NotNull ILoadSubCallback callback) {
        l0_2.p(callback, "callback");
        this.delegate = callback;
    }

    @Override
    public void onError(@NotNull KskError error) {
        l0_2.p(error, "error");
        delegate.onError(error);
    }

    @Override
    public void onSuccess(@NotNull KskSubAsset subAsset) {
        l0_2.p(subAsset, "subAsset");
        delegate.onSuccess(subAsset);
    }
}
