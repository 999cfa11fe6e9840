/*
 * Wraps an ILoadCallback and passes every load-stage event on to it unchanged. The events are
 * start/completed pairs for air interface, air, database, memory, require check, require and
 * setup, plus the final onError or onSuccess. The constructor rejects a null delegate through
 * Intrinsics.checkNotNullParameter, so a built wrapper always holds one. The class keeps no other
 * state, and each call reaches the delegate directly on the caller's thread.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.service.ILoadCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class KskLoadCallback implements ILoadCallback {
    /**
     * Set once in the constructor and public, so callers can also reach the wrapped callback
     * directly.
     */
    public final ILoadCallback delegate;

    public KskLoadCallback(@NotNull ILoadCallback loadCallback) {
        Intrinsics.checkNotNullParameter(loadCallback, "loadCallback");
        this.delegate = loadCallback;
    }

    @Override
    public void onAirInterfaceCompleted(@Nullable KskError error) {
        // The completed events run no check, so a null error reaches the delegate as is, the same
        // as in every other *Completed method.
        delegate.onAirInterfaceCompleted(error);
    }

    @Override
    public void onAirInterfaceStart() {
        delegate.onAirInterfaceStart();
    }

    /**
     * Only non-null parameters go through Intrinsics.checkNotNullParameter before being forwarded.
     */
    @Override
    public void onError(@NotNull KskError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onError(error);
    }

    @Override
    public void onLoadFromAirCompleted(@Nullable KskError error) {
        delegate.onLoadFromAirCompleted(error);
    }

    @Override
    public void onLoadFromAirStart() {
        delegate.onLoadFromAirStart();
    }

    @Override
    public void onLoadFromDbCompleted(@Nullable KskError error) {
        delegate.onLoadFromDbCompleted(error);
    }

    @Override
    public void onLoadFromDbStart() {
        delegate.onLoadFromDbStart();
    }

    @Override
    public void onLoadFromMemoryCompleted(@Nullable KskError error) {
        delegate.onLoadFromMemoryCompleted(error);
    }

    @Override
    public void onLoadFromMemoryStart() {
        delegate.onLoadFromMemoryStart();
    }

    @Override
    public void onRequireCheckCompleted(@Nullable KskError error) {
        delegate.onRequireCheckCompleted(error);
    }

    @Override
    public void onRequireCheckStart() {
        delegate.onRequireCheckStart();
    }

    @Override
    public void onRequireCompleted(@Nullable KskError error) {
        delegate.onRequireCompleted(error);
    }

    @Override
    public void onRequireStart() {
        delegate.onRequireStart();
    }

    @Override
    public void onSetupCompleted(@Nullable KskError error) {
        delegate.onSetupCompleted(error);
    }

    @Override
    public void onSetupStart() {
        delegate.onSetupStart();
    }

    @Override
    public void onSuccess(@NotNull KskAsset asset) {
        // A null asset fails here, reported under the name "asset", so the delegate's onSuccess is
        // never called with null.
        Intrinsics.checkNotNullParameter(asset, "asset");
        delegate.onSuccess(asset);
    }
}
