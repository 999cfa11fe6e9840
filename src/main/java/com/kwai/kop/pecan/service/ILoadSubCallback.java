/*
 * Declares the two outcomes of loading a sub-asset: a non-null KskSubAsset on success or a
 * non-null KskError.
 */
package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskSubAsset;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Keep
@Metadata
public interface ILoadSubCallback {
    void onSuccess(@NotNull KskSubAsset assets);

    void onError(@NotNull KskError error);
}
