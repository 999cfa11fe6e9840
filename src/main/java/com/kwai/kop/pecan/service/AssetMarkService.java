package com.kwai.kop.pecan.service;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;

import org.jetbrains.annotations.NotNull;

/**
 * The host's record of created and used assets, told by the native loader through
 * KskAssetMarkService.
 */
@Keep
public interface AssetMarkService {
    void markAssetCreated(@NotNull String bizType, @NotNull KskAsset asset);

    void markAssetUsed(@NotNull String bizType, @NotNull String assetId, boolean used);
}
