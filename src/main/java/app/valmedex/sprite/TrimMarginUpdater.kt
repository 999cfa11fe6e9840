/*
 * Positions the crop area over the sprite view so that its left and right margins match a selected
 * time range, then asks the component to refresh its crop UI.
 */
package app.valmedex.sprite

import androidx.constraintlayout.widget.ConstraintLayout
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropComponent
import valmedex.model.MutablePair

class TrimMarginUpdater(
    val item: AudioCropComponent,
    val range: MutablePair<Long, Long>,
    val durationMs: Long
) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, TrimMarginUpdater::class.java, "1")) {
            return
        }
        val width = item.spriteView.measuredWidth
        item.cropArea.layoutParams = (item.cropArea.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For example, a 10000 ms clip with range 2500..7500 and a width of 400 gives a left
            // margin of 100 and a right margin of 100.
            leftMargin = ((range.first / durationMs.toFloat()) * width).toInt()
            rightMargin = ((1f - range.second / durationMs.toFloat()) * width).toInt()
        }
        item.refreshCropUi()
    }
}
