/*
 * Runnable that applies a time range in milliseconds to the sprite preview. It sizes the crop
 * frame to the range's share of the preview width. On a run where msPerPixel is still 0, it sets
 * that scale and widens the sprite strip to match. It then scrolls so the range start sits under
 * the crop frame. The owner's previewWidth and msPerPixel are both read and written here, so
 * earlier runs change the outcome of later ones. After the sizing step, it seeds the cover time
 * and refreshes the duration text.
 */
package app.clip.sprite

import androidx.constraintlayout.widget.ConstraintLayout
import app.time.TimeConverter
import com.kwai.robust.PatchProxy
import com.velbeno.utility.KLogger
import kotlin.math.roundToLong
import kotlin.ranges.coerceAtLeast
import valmedex.model.MutablePair

/**
 * 按时间范围同步裁剪框宽度与雪碧图滚动位置。
 */
class SpriteRangeUpdater(
    val owner: ValmeDexVideoClipSpritePreview,
    val timeRange: MutablePair<Long, Long>,
    val model: app.clip.sprite.ValmeDexVideoClipSpritePreview.SpritePreviewViewModel,
) : Runnable {

    override fun run() {
        if (com.kwai.robust.PatchProxy.applyVoid(this, SpriteRangeUpdater::class.java, "1")) {
            return
        }
        val startTime = timeRange.first
        val endTime = timeRange.second
        if (!PatchProxy.applyVoidLongLong(
            app.clip.sprite.ValmeDexVideoClipSpritePreview::class.java,
            "19",
            owner,
            startTime,
            endTime
        )) {

            val totalDurationMs = (owner.viewModel as app.clip.sprite.ValmeDexVideoClipSpritePreview.SpritePreviewViewModel)
                .durationData.value ?: 0L
            // A zero total duration or zero preview width skips all sizing and scrolling, but the
            // cover time and duration text below still update.
            if (totalDurationMs > 0 && owner.previewWidth > 0) {
                val rangeDurationMs = (endTime - startTime).toFloat()
                val fraction = rangeDurationMs / totalDurationMs.toFloat()
                // Example: a previewWidth of 1000, a total of 10000 ms and a range of 3000 ms give
                // a fraction of 0.3 and a width of 300 px, unless minCropWidthPx is larger.
                val cropWidth = Math.max(
                    (owner.previewWidth * fraction).toInt(),
                    app.clip.sprite.ValmeDexVideoClipSpritePreview.minCropWidthPx
                )

                owner.cropFrameView.layoutParams = (owner.cropFrameView.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        width = cropWidth
                    }

                // The scale is set only while it is still 0, so later runs keep the first scale
                // even if cropWidth changes. With the example above, 3000 / 300 = 10 ms per pixel.
                if (owner.msPerPixel == 0F) {
                    owner.msPerPixel = rangeDurationMs / cropWidth

                    if (!PatchProxy.applyVoidLong(
                        app.clip.sprite.ValmeDexVideoClipSpritePreview::class.java, "27", owner, totalDurationMs)) {
                        if (owner.msPerPixel <= 0F) {
                            KLogger.l(
                                "ValmeDexVideoClipSpritePreview",
                                "adjustSpriteViewWidth: mMsPerPixel not initialized"
                            )
                        } else {
                            // At 10 ms per pixel, a 10000 ms total gives a 1000 px sprite.
                            // previewWidth is replaced by this width, so later fractions are taken
                            // of the sprite width.
                            val spriteWidth = (totalDurationMs / owner.msPerPixel).toInt()
                            owner.spriteView.setFixedWidth(spriteWidth)
                            owner.previewWidth = spriteWidth
                        }
                    }
                }


                // If the scale is still not positive, the target falls back to the left edge.
                val posInRange = if (owner.msPerPixel > 0F) (startTime / owner.msPerPixel).toInt() else 0
                val cropLoc = IntArray(2).also { owner.cropFrameView.getLocationOnScreen(it) }
                val rangeLoc = IntArray(2).also { owner.scrollView.getLocationOnScreen(it) }
                // Target pixel minus the crop frame's horizontal offset from the scroll view.
                // Example: a 2000 ms start at 10 ms/px gives 200; with the frame 50 px in, the
                // scroll is 150. Negative results are clamped to 0.
                val offset = posInRange - (cropLoc[0] - rangeLoc[0])
                val finalOffset = offset.coerceAtLeast(0)

                KLogger.f(
                    "ValmeDexVideoClipSpritePreview",
                    "setRangeByTime:  targetPos=$posInRange, scrollX=$finalOffset"
                )
                owner.scrollView.scrollTo(finalOffset, 0)
            }
        }
        // 封面时间未设置时，以起始时间初始化封面
        if (model.coverTimeData.value == null) {
            owner.updateCoverTime(timeRange.first)
        }
        // This runs whether or not the sizing branch ran, using the raw range ends.
        owner.updateDurationText(timeRange.first, timeRange.second)

    }
}
