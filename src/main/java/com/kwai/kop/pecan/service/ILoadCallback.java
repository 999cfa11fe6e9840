/*
 * Declares the listener for one asset load. It has terminal onSuccess and onError calls, plus
 * Start/Completed pairs that report each stage: air interface, memory, database, setup, require
 * with its nested check, and load from air. Each Completed call takes a nullable KskError, while
 * onError's error is declared non-null.
 */
package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Metadata
public interface ILoadCallback {
    void onError(@NotNull KskError error);

    void onSuccess(@NotNull KskAsset assets);

    void onAirInterfaceStart();

    void onAirInterfaceCompleted(@Nullable KskError error);

    void onLoadFromMemoryStart();

    void onLoadFromMemoryCompleted(@Nullable KskError error);

    void onLoadFromDbStart();

    void onLoadFromDbCompleted(@Nullable KskError error);

    void onSetupStart();

    void onSetupCompleted(@Nullable KskError error);

    void onRequireStart();

    void onRequireCheckStart();

    void onRequireCheckCompleted(@Nullable KskError error);

    void onRequireCompleted(@Nullable KskError error);

    void onLoadFromAirStart();

    void onLoadFromAirCompleted(@Nullable KskError error);
}
