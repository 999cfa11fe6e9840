/*
 * Walks the selected assets in order and returns how many failed. Before each item it posts a
 * progress title on the main thread, and it records in the caller's refs whether any audio or any
 * image or video was seen.
 */
package com.velbeno.gifshow.valmedex.assets.common

import app.valmedex.media.ValmeDexAsset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommonAssetsPageViewModel.countFailed(
    copySelectedItems: List<ValmeDexAsset>,
    haveAudioRef: Ref.BooleanRef,
    haveImageOrVideoRef: Ref.BooleanRef,
    removeWater: Boolean,
): Int {
    //统计失败数
    var failCountRef: Ref.IntRef = Ref.IntRef()
    val downloadIndexRef: Ref.IntRef = Ref.IntRef()
    for (currentItem in copySelectedItems) {
        // While cardViewModel.loading is true, an item is skipped entirely: no progress update, no
        // type flag, no failure count and no index advance.
        if (cardViewModel.loading) { // 已主动取消下载
            continue
        }
        withContext(Dispatchers.Main) {
            updateProgress(downloadIndexRef, copySelectedItems)
        }
        if (currentItem.isAudio()) {
            haveAudioRef.element = true
        } else if (currentItem.isVideo() || currentItem.isImage()) {
            haveImageOrVideoRef.element = true
        }
        val isSuccess = updateItemSelection(currentItem, removeWater)
        // Any result other than true counts as a failure.
        if (isSuccess != true) {
            failCountRef.element++
        }
        //进度
        downloadIndexRef.element++
    }
    return failCountRef.element
}
