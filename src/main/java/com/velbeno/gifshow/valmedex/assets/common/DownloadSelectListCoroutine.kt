/*
 * Runs the per-item work on the IO dispatcher and then shows the outcome on the main thread. The
 * two refs carry the asset-kind flags back, because countFailed returns only the failure count.
 */
package com.velbeno.gifshow.valmedex.assets.common

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载选中的资产
 * 有水印、无水印的处理逻辑
 */
internal suspend fun CommonAssetsPageViewModel.downloadSelectList(removeWater: Boolean) {
    //统计是否存在音频资产
    val haveAudioRef: Ref.BooleanRef = Ref.BooleanRef()
    //统计是否存在图像、视频资产
    val haveImageOrVideoRef: Ref.BooleanRef = Ref.BooleanRef()

    // The list is read once here, so the loop and its progress total share the same items.
    val copySelectedItems = selectedItemsCopy

    val failCount = withContext(Dispatchers.IO) {
        countFailed(
            copySelectedItems,
            haveAudioRef,
            haveImageOrVideoRef,
            removeWater,
        )
    }
    withContext(Dispatchers.Main) {
        showResultDialog(failCount, haveAudioRef, haveImageOrVideoRef)
    }
}
