/*
 * Holds one business's id and alias. It serves as its own asset check provider and event listener
 * by forwarding to optional ones.
 */
package com.kwai.kop.pecan.bizconfig

import androidx.annotation.Keep
import assetcallback.AssetCheckProvider
import assetcallback.AssetEventListener
import com.kwai.kop.pecan.model.KskAsset

/**
 * 用于设置每个业务独立的配置
 * @property bizType 业务id
 * @property aliasName 业务别名
 * @property checkProvider 业务资源校验回调
 * @property assetEventListener 业务资源变更事件监听
 */
@Keep
class KskBizConfig(
  private val bizType: String,
  private val aliasName: String,
  private val checkProvider: AssetCheckProvider? = null,
  private val assetEventListener: AssetEventListener? = null
) : AssetCheckProvider, AssetEventListener {

  /**
   * Without a check provider every asset counts as valid.
   */
  override fun checkValid(asset: KskAsset): Boolean = checkProvider?.checkValid(asset) ?: true

  /**
   * Without a provider the minimum version is 0; events are dropped when no listener is set.
   */
  override fun getMinVersion(assetId: String): Int = checkProvider?.getMinVersion(assetId) ?: 0

  override fun onAssetChanged(oldAsset: KskAsset?, newAsset: KskAsset?) {
    assetEventListener?.onAssetChanged(oldAsset, newAsset)
  }

  override fun onAssetRollback(asset: KskAsset) {
    assetEventListener?.onAssetRollback(asset)
  }
}
