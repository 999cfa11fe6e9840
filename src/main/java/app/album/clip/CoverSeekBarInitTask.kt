/*
 * Initializes the cover seek bar from the cover time stored in the view model. It first narrows
 * the bar's limit range to the clip bounds. It then turns the cover time into a pixel offset,
 * keeps the thumb inside the clip, and writes the snapped time back to both the stub and the view
 * model. All of this state lives on the stub. Showing the bar and adjusting the bubble happen even
 * when the prepared view is not an EditCoverSeekBar.
 */
package app.album.clip

import com.velbeno.gifshow.livephoto.AlbumVideoClipToLivePhotoViewModel
import com.velbeno.gifshow.widget.EditCoverSeekBar
import com.velbeno.utility.KLogger

class CoverSeekBarInitTask(private val stub: VideoClipToLivePhotoViewStub) : Runnable {
    override fun run() {
        stub.adjustCoverSeekBarLimitRange(stub.clipLeft, stub.clipRight)

        val coverSeekBar = stub.clipViewStub.prepareView() as? EditCoverSeekBar
        if (coverSeekBar != null) {
            val thumbRectWidth = coverSeekBar.thumbRectWidth
            // The hard cast requires the stub's view model to be an
            // AlbumVideoClipToLivePhotoViewModel; any other type throws.
            val viewModel = stub.viewModel as AlbumVideoClipToLivePhotoViewModel

            stub.coverTime = viewModel.currentCoverTime()
            stub.coverLeft = stub.timeToPixel(stub.coverTime)

            // make sure the cover time in trim range.
            if (stub.coverLeft < stub.clipLeft) {
                stub.coverLeft = stub.clipLeft
            } else if (stub.coverLeft > stub.clipRight - thumbRectWidth) {
                // Subtracting the thumb width keeps the thumb's right edge inside the clip; with
                // clipRight 500 and thumb 40, coverLeft is capped at 460.
                stub.coverLeft = stub.clipRight - thumbRectWidth
            }
            // Converting back makes the stored time match the clamped pixel position rather than
            // the original time.
            stub.coverTime = stub.pixelToTime(stub.coverLeft)
            stub.scrollBaseTime = stub.coverTime
            stub.scrollBaseX = stub.coverLeft
            viewModel.updateCoverTime(stub.coverTime)

            // Progress is measured over the track the thumb's left edge can travel: 230 / (500 -
            // 40) gives 0.5.
            val progress = (stub.coverLeft / (stub.timelineWidth - thumbRectWidth)).toFloat()
            KLogger.f(
                "VideoClipToLivePhotoViewStub",
                "initCoverSeekBar: coverTime=${stub.coverTime}, coverLeft=${stub.coverLeft}, progress=$progress, left=${stub.clipLeft}, right=${stub.clipRight}, thumbRectWidth=$thumbRectWidth"
            )
            coverSeekBar.setProgress(progress, true)
        }
        stub.showCoverSeekBar()
        stub.adjustBubble()
    }
}
