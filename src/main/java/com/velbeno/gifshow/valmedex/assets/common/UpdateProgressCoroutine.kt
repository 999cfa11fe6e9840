/*
 * Sets the card title to the 1-based position over the total, for example index 0 of 5 gives
 * "1/5".
 */
package com.velbeno.gifshow.valmedex.assets.common

import app.valmedex.media.ValmeDexAsset
import kotlin.jvm.internal.Ref

//更新进度
internal fun CommonAssetsPageViewModel.updateProgress(
    downloadIndexRef: Ref.IntRef,
    copySelectedItems: List<ValmeDexAsset>,
) {
    cardViewModel.title.value = "${downloadIndexRef.element + 1}/${copySelectedItems.size}"
}
