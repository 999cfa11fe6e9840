/*
 * Forwards asset-created and asset-used marks unchanged to the wrapped AssetMarkService, passing
 * bizType, the asset or its id, and the isHitLocal flag as given.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import com.kwai.kop.pecan.model.KskAsset

import d01.AssetMarkService

@Keep
class KskAssetMarkService(private val service: AssetMarkService) : AssetMarkService {
    override fun markAssetCreated(bizType: String, asset: KskAsset) {
        service.markAssetCreated(bizType, asset)
    }

    override fun markAssetUsed(bizType: String, assetId: String, isHitLocal: Boolean) {
        service.markAssetUsed(bizType, assetId, isHitLocal)
    }
}
