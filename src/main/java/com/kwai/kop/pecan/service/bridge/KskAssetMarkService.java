/*
 * Wraps an AssetMarkService and forwards both marking calls to it unchanged. It first rejects null
 * arguments, so a null fails here with the parameter's name instead of inside the delegate.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import com.kwai.kop.pecan.service.AssetMarkService;

@Keep
@Metadata
public final class KskAssetMarkService implements AssetMarkService {

    /**
     * Target of both forwarded calls, fixed at construction.
     */
    public final AssetMarkService delegate;

    public KskAssetMarkService(@NotNull AssetMarkService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        delegate = service;
    }

    @Override // services.AssetMarkService
    public void markAssetCreated(@NotNull String bizType, @NotNull KskAsset asset) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        delegate.markAssetCreated(bizType, asset);
    }

    @Override // services.AssetMarkService
    public void markAssetUsed(@NotNull String bizType, @NotNull String assetId, boolean used) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // The used flag is passed through as given; this class keeps no state of its own beyond
        // the delegate.
        delegate.markAssetUsed(bizType, assetId, used);
    }
}
