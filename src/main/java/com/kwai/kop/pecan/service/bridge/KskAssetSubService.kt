/*
 * Reports sub-asset support by reading isSubEnabled from the PreloadConfig instance on every call.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import a01.PreloadConfig

import d01.AssetSubService

@Keep
/**
 * 子资源业务能力开关。
 */
class KskAssetSubService : AssetSubService {
    override fun supportSub(): Boolean = PreloadConfig.getInstance().isSubEnabled()
}
